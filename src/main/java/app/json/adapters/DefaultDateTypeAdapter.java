/*
 * Converts dates to and from JSON strings using DateFormat styles given at construction. A
 * DateAdapterBase turns each parsed Date into the subtype T. The formats list is ordered as US
 * locale, then default locale when that differs, then an optional z2.v_2 format. Writing uses the
 * first format. Reading tries each format in order, falls back to b3.a_2, throws w_2 on total
 * failure, and passes the result through adapter.adapt. Both directions lock on the formats list.
 */
package app.json.adapters;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import x2.b0_2;
import x2.w_2;

public final class DefaultDateTypeAdapter<T extends Date> extends b0_2<Date> {
    /**
     * Turns a parsed Date into the value type T; IDENTITY returns the Date unchanged for plain
     * Date targets.
     */
    public static abstract class DateAdapterBase<T extends Date> {
        public final Class<T> valueType;
        public abstract T adapt(Date date);
        public static final DateAdapterBase<Date> IDENTITY =
                new DateAdapterBase<Date>(Date.class) {
            @Override public Date adapt(Date date) {
                return date;
            }
        };
        public DateAdapterBase(Class<T> valueType) {
            this.valueType = valueType;
        }
    }

    public final DateAdapterBase<T> adapter;
    public final ArrayList<DateFormat> formats = new ArrayList<>();

    public DefaultDateTypeAdapter(
            DateAdapterBase<T> adapter, int style1, int style2) {
        this.adapter = z2.a_2.a(adapter);
        formats.add(DateFormat.getDateTimeInstance(style1, style2, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            formats.add(DateFormat.getDateTimeInstance(style1, style2));
        }
        if (z2.q_2.a()) {
            formats.add(z2.v_2.a(style1, style2));
        }
    }

    @Override
    public void a(f3.c_2 out, Date value) throws IOException {
        if (value == null) {
            out.g();
        } else {
            // Locks on the same list as reading, because DateFormat instances are not thread-safe.
            synchronized (formats) {
                DateFormat dateFormat = this.formats.get(0);
                out.c(dateFormat.format(value));
            }
        }
    }

    @Override
    public Date a(f3.a_2 in) throws IOException {
        T newInstance;
        // 9 marks a JSON null
        if (in.r() == 9) {
            in.o();
            newInstance = null;
        } else {
            String value = in.p();
            Date date;
            synchronized (formats) {
                date = null;
                for (DateFormat df : formats) {
                    try {
                        date = df.parse(value);
                        // Parsing stops at the first format that succeeds, so later formats are
                        // not tried.
                        break;
                    } catch (ParseException ignored) {}
                }
            }
            // date is still null only when every format threw ParseException.
            if (date == null) {
                try {
                    date = b3.a_2.a(value, new ParsePosition(0));
                } catch (ParseException e) {
                    throw new w_2(value, e);
                }
            }
            // The adapter runs only for non-null input; a JSON null returns null without calling
            // it.
            newInstance = adapter.adapt(date);
        }
        return newInstance;
    }

    @Override
    public String toString() {
        // Describes the adapter by the first format's pattern when it is a SimpleDateFormat,
        // otherwise by that format's class name.
        DateFormat firstFormat = formats.get(0);
        if (firstFormat instanceof SimpleDateFormat) {
            return "DefaultDateTypeAdapter("
                    + ((SimpleDateFormat) firstFormat).toPattern() + ')';
        } else {
            return "DefaultDateTypeAdapter("
                    + firstFormat.getClass().getSimpleName() + ')';
        }
    }
}
