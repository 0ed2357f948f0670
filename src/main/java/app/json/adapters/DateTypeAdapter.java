/*
 * Converts Date values to and from JSON strings using a list of DateFormat instances. The list
 * holds a US-locale default format first, the default-locale format when that locale differs, and
 * a z2.v_2 format when z2.q_2.a() holds. Writing uses the first, US, format. Reading tries each
 * format in order, then b3.a_2, and throws w_2 carrying the text if all fail. Both directions lock
 * on the adapter, because DateFormat keeps mutable parse and format state.
 */
package app.json.adapters;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import x2.b0_2;
import x2.c0_2;
import x2.i_2;
import x2.w_2;

/**
 * Adapts java.util.Date using the default date-time formats.
 */
public final class DateTypeAdapter extends b0_2<Date> {
    public static final c0_2 FACTORY = new c0_2() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> b0_2<T> a(i_2 gson, e3.a_2<T> typeToken) {
            // The == check matches Date itself only, not its subclasses.
            return typeToken.a == Date.class ? (b0_2<T>) new DateTypeAdapter() : null;
        }
    };

    public final ArrayList<DateFormat> formats = new ArrayList<>();

    public DateTypeAdapter() {
        formats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            formats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT));
        }
        if (z2.q_2.a()) {
            formats.add(z2.v_2.a(DateFormat.DEFAULT, DateFormat.DEFAULT));
        }
    }

    @Override
    public void a(f3.c_2 out, Date value) throws IOException {
        synchronized (this) {
            if (value == null) {
                out.g();
            } else {
                final DateFormat dateFormat = this.formats.get(0);
                out.c(dateFormat.format(value));
            }
        }
    }

    @Override
    public Date a(f3.a_2 in) throws IOException {
        // 9 marks a JSON null
        if (in.r() == 9) {
            in.o();
            return null;
        }

        // The string is read before taking the lock, so the lock covers only the formatting
        // objects.
        final String value = in.p();
        synchronized (this) {
            for (DateFormat df : formats) {
                try {
                    // The first format that parses wins, so list order decides how ambiguous text
                    // is read.
                    return df.parse(value);
                } catch (ParseException ignored) {
                    // allowed
                }
            }
            try {
                // The fallback parses from index 0 of the string.
                return b3.a_2.a(value, new ParsePosition(0));
            } catch (ParseException e) {
                throw new w_2(value, e);
            }
        }
    }
}
