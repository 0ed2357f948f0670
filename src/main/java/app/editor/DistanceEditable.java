/*
 * Wraps an Editable so that typing, spans and filters act on the wrapped text unchanged, while
 * toString() reports a distance in metres. toString() chooses a source in a fixed order: an IText
 * if one is set, then the raw text if the unit is already metres, and otherwise the typed number
 * converted from the provider's unit. Code that reads the field through toString() therefore sees
 * metres, while charAt, subSequence and length still see the characters the user typed.
 */
package app.editor;

import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;

import app.distance.text.DistanceUnitProvider;

import com.solravo.metrefoot.DistanceConverter;
import com.solravo.metrefoot.DistanceUnit;
import com.solravo.metrefoot.IText;
import com.solravo.utils.StringUtil;
import com.solravo.utils.Util;

import java.util.stream.IntStream;

// Delegates every Editable call to the wrapped instance; toString() yields the value in metres.
public final class DistanceEditable implements Editable {

  /**
   * When non-null, this is the only source toString() uses, and it is asked for metres whatever
   * unit the provider reports.
   */
  public final IText text;
  /**
   * Gives the unit the typed number is in; a null provider means the text is read as metres.
   */
  public final DistanceUnitProvider unitSource;
  public final Editable delegate;

  public DistanceEditable(final Editable delegate, final IText text, final DistanceUnitProvider unitSource) {
    this.delegate = delegate;
    this.text = text;
    this.unitSource = unitSource;
  }

  @Override
  public final Editable append(char p) {
    return delegate.append(p);
  }

  @Override
  public final Editable append(CharSequence sequence) {
    return delegate.append(sequence);
  }

  @Override
  public final Editable append(CharSequence sequence, int i, int j) {
    return delegate.append(sequence, i, j);
  }

  @Override
  public final char charAt(int index) {
    return delegate.charAt(index);
  }

  @Override
  public final IntStream chars() {
    // From API level N the delegate's own chars() is called; on older levels the inherited
    // interface default is used instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return delegate.chars();
    } else {
      return Editable.super.chars();
    }
  }

  @Override
  public final void clear() {
    delegate.clear();
  }

  @Override
  public final void clearSpans() {
    delegate.clearSpans();
  }

  @Override
  public final IntStream codePoints() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return delegate.codePoints();
    } else {
      return Editable.super.codePoints();
    }
  }

  @Override
  public final Editable delete(int i, int j) {
    return delegate.delete(i, j);
  }

  @Override
  public final void getChars(int arg1, int arg2, char[] arg3, int arg4) {
    delegate.getChars(arg1, arg2, arg3, arg4);
  }

  @Override
  public final InputFilter[] getFilters() {
    return delegate.getFilters();
  }

  @Override
  public final int getSpanEnd(Object obj) {
    return delegate.getSpanEnd(obj);
  }

  @Override
  public final int getSpanFlags(Object obj) {
    return delegate.getSpanFlags(obj);
  }

  @Override
  public final int getSpanStart(Object obj) {
    return delegate.getSpanStart(obj);
  }

  @Override
  public final <T> T[] getSpans(int i, int j, Class<T> klass) {
    return delegate.getSpans(i, j, klass);
  }

  @Override
  public final Editable insert(int where, CharSequence sequence) {
    return delegate.insert(where, sequence);
  }

  @Override
  public final Editable insert(int i, CharSequence charSequence, int j, int k) {
    return delegate.insert(i, charSequence, j, k);
  }

  @Override
  public final int length() {
    return delegate.length();
  }

  @Override
  public final int nextSpanTransition(int i, int j, Class klass) {
    return delegate.nextSpanTransition(i, j, klass);
  }

  @Override
  public final void removeSpan(Object obj) {
    delegate.removeSpan(obj);
  }

  @Override
  public final Editable replace(int i, int j, CharSequence charSequence) {
    return delegate.replace(i, j, charSequence);
  }

  @Override
  public final Editable replace(int i, int j, CharSequence charSequence, int k, int l) {
    return delegate.replace(i, j, charSequence, k, l);
  }

  @Override
  public final void setFilters(InputFilter[] inputFilterArr) {
    delegate.setFilters(inputFilterArr);
  }

  @Override
  public final void setSpan(Object obj, int i, int j, int k) {
    delegate.setSpan(obj, i, j, k);
  }

  @Override
  public final CharSequence subSequence(int start, int end) {
    return delegate.subSequence(start, end);
  }

  @Override
  public final String toString() {
    if (text != null) return text.getString(false, DistanceUnit.inMetres);
    // A null delegate yields an empty string instead of a NullPointerException.
    if (delegate == null) return "";

    // Text already in metres is returned exactly as typed, with no parsing or reformatting.
    if ((unitSource != null) && (unitSource.getDistanceUnit() == DistanceUnit.inMetres)) {
      return delegate.toString();
    }

    String input = delegate.toString();
    // Empty text returns early, so parseDouble is never called on it.
    if (StringUtil.isEmpty(input)) return "";

    // This line is reached when the provider is null or its unit is not metres; a null provider
    // still sends the text through parsing and reformatting, with metres as the unit.
    DistanceUnit unit = (unitSource == null) ? DistanceUnit.inMetres : unitSource.getDistanceUnit();

    try {
      // For example, "10" with a non-metre unit is parsed to 10.0, converted by DistanceConverter
      // and formatted with 4 passed as the format argument; text such as "1,5" or "abc" makes
      // parseDouble throw and is returned unconverted.
      input = Util.formatDouble2String(DistanceConverter.convertToMetre(unit, Double.parseDouble(input)), 4);
    } catch (NumberFormatException ignored) {
      // don't change anything in error cases
    }

    return input;
  }
}
