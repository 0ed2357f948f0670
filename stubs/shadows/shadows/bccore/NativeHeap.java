package shadows.bccore;

import cn.fenralio.surveyor.model.base.Road;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the native library libbc-core (and the licence natives of SignatureUtils), which no
 * registry serves. The generated Shadow*Module classes send every entry point here by its SWIG
 * name ("Class_op__SWIG_n", "new_Class", "delete_Class").
 * <ul>
 * <li>Handle table: every native object is a property map (plus an item list for arrays) under a
 * handle. What a setter, constructor or add/set of an array is given is read back by the getters
 * of the same name; get/size/isEmpty/clear/remove/indexOf/contains work on the items;
 * dynamic_cast and the is...() type checks follow the wrapper class hierarchy.</li>
 * <li>CUtil's comparisons, DMS conversions and formatting are computed; CppConfig is one shared
 * object of settings.</li>
 * <li>The licence side refuses: verify answers result "6" (key error), the feature checks false,
 * activateParameter an empty parameter. Hidden string tables answer a placeholder with the
 * index; they are not decoded.</li>
 * <li>The road engine's own computations (K2XY, XY2K, check_Cal4JD, check_Cal_V, calVerDesignH,
 * SCS/TCS/pier results, ...) are not rebuilt: they answer as the engine does when it cannot
 * compute: an empty, invalid result object, NaN for a number, false, 0 or "".</li>
 * </ul>
 */
public final class NativeHeap {

    /** An argument that is the handle of another native object. */
    static final class Ref {
        final long handle;

        Ref(long handle) {
            this.handle = handle;
        }
    }

    /** One native object. */
    static final class Obj {
        final String type;
        final Map<String, Object> props = new HashMap<>();
        final List<Long> items = new ArrayList<>();
        /** true once a value was given to it: what validate() answers */
        boolean assigned;

        Obj(String type) {
            this.type = type;
        }
    }

    /** The answer of a computation the stand-in cannot do. */
    private static final Object FAIL = new Object();

    /** Constructor and add() arguments whose wrapper names differ from the getters that read them. */
    private static final Map<String, String> ALIAS = new HashMap<>();

    static {
        ALIAS.put("Road.type", "hortype");
        ALIAS.put("BreakChain.x", "beforek");
        ALIAS.put("BreakChain.y", "afterk");
        ALIAS.put("Plate.main", "mainplate");
        // the add/set forms of the element arrays pass the element's name as "n"
        ALIAS.put("*.n", "name");
    }

    private static final Map<Long, Obj> HEAP = new HashMap<>();
    private static long next = 1;
    private static long cppConfig;

    private NativeHeap() {
    }

    public static Ref ref(long handle) {
        return new Ref(handle);
    }

    // ---------------- conversions for the generated shadows ----------------

    public static long j(Object o) {
        if (o instanceof Ref) return ((Ref) o).handle;
        return o instanceof Number ? ((Number) o).longValue() : 0;
    }

    public static int i(Object o) {
        if (o instanceof Boolean) return (Boolean) o ? 1 : 0;
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    public static double d(Object o) {
        if (o == FAIL) return Double.NaN;
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }

    public static boolean z(Object o) {
        if (o instanceof Number) return ((Number) o).intValue() != 0;
        return o instanceof Boolean && (Boolean) o;
    }

    public static String s(Object o) {
        return o instanceof String ? (String) o : "";
    }

    // ---------------- dispatch ----------------

    public static synchronized Object call(String fn, String wrap, long self, String[] names, Object... args) {
        String plain = fn.replaceAll("__SWIG_\\d+$", "");
        Object special = Special.call(plain, args);
        if (special != Special.NONE) {
            return special;
        }
        if (plain.startsWith("new_")) {
            return construct(plain.substring(4), names, args);
        }
        if (plain.startsWith("delete_")) {
            HEAP.remove(args.length > 0 ? j(args[0]) : 0L);
            return null;
        }
        int us = plain.indexOf('_');
        String cls = plain.substring(0, us);
        String op = plain.substring(us + 1);
        if (cls.equals("CppConfig") && op.equals("getInstance")) {
            if (cppConfig == 0) {
                cppConfig = put(new Obj("CppConfig"));
            }
            return cppConfig;
        }
        if (op.equals("SWIGUpcast")) {
            return args[0];
        }
        if (op.equals("dynamic_cast")) {
            Obj target = HEAP.get(j(args[0]));
            return target != null && isA(target.type, cls) ? j(args[0]) : 0L;
        }
        Obj o = HEAP.get(self);
        if (o == null) {
            return failure(wrap);
        }
        Object r = arrayOp(o, op, wrap, names, args);
        if (r != Special.NONE) {
            return r;
        }
        return objectOp(o, self, cls, op, wrap, names, args);
    }

    private static long put(Obj o) {
        long h = next++;
        HEAP.put(h, o);
        return h;
    }

    private static Object construct(String type, String[] names, Object[] args) {
        if (args.length == 1 && args[0] instanceof Ref) {
            Obj src = HEAP.get(((Ref) args[0]).handle);
            if (src != null && isA(src.type, type)) {
                return put(copy(src));
            }
        }
        Obj o = new Obj(type);
        assign(o, names, args, 0);
        return put(o);
    }

    private static Obj copy(Obj src) {
        Obj o = new Obj(src.type);
        o.props.putAll(src.props);
        for (long h : src.items) {
            Obj item = HEAP.get(h);
            o.items.add(item == null ? 0L : put(copy(item)));
        }
        o.assigned = src.assigned;
        return o;
    }

    /** Stores args[from..] under their names; returns false when there was nothing to store. */
    private static boolean assign(Obj o, String[] names, Object[] args, int from) {
        for (int k = from; k < args.length; k++) {
            String alias = ALIAS.getOrDefault(o.type + "." + names[k], ALIAS.get("*." + names[k]));
            o.props.put(alias != null ? alias : key(names[k]), args[k]);
        }
        if (args.length > from) {
            o.assigned = true;
            return true;
        }
        return false;
    }

    private static boolean isArray(Obj o) {
        return o.type.endsWith("Array") || o.type.endsWith("List");
    }

    private static Object arrayOp(Obj o, String op, String wrap, String[] names, Object[] args) {
        if (!isArray(o)) {
            return Special.NONE;
        }
        switch (op) {
            case "size":
                return o.items.size();
            case "isEmpty":
                return o.items.isEmpty();
            case "clear":
                o.items.clear();
                return null;
            case "get":
                if (args.length == 1 && args[0] instanceof Integer) {
                    int index = (Integer) args[0];
                    return index >= 0 && index < o.items.size() ? o.items.get(index) : 0L;
                }
                break;
            case "remove":
                if (args.length == 1 && args[0] instanceof Integer) {
                    int index = (Integer) args[0];
                    if (index >= 0 && index < o.items.size()) o.items.remove(index);
                } else if (args.length == 1) {
                    o.items.remove((Long) j(args[0]));
                }
                return null;
            case "indexOf":
                return o.items.indexOf(j(args[0]));
            case "contains":
                return o.items.contains(j(args[0]));
            default:
                break;
        }
        boolean add = op.startsWith("add") || op.startsWith("insert");
        boolean set = op.startsWith("set");
        if (!add && !set) {
            return Special.NONE;
        }
        int from = 0;
        int index = -1;
        if (names.length > 0 && names[0].equals("index") && args[0] instanceof Integer) {
            index = (Integer) args[0];
            from = 1;
        } else if (set) {
            return Special.NONE;
        }
        Obj item = null;
        if (args.length == from + 1 && args[from] instanceof Ref) {
            Obj src = HEAP.get(((Ref) args[from]).handle);
            if (src != null && (wrap == null || isA(src.type, wrap))) {
                item = copy(src);
            }
        }
        if (item == null) {
            item = new Obj(wrap != null ? wrap : o.type.replaceAll("(Array|List)$", ""));
            assign(item, names, args, from);
        }
        long h = put(item);
        if (set) {
            if (index < 0 || index >= o.items.size()) return 0L;
            o.items.set(index, h);
        } else if (index >= 0 && index <= o.items.size()) {
            o.items.add(index, h);
        } else {
            o.items.add(h);
        }
        return h;
    }

    private static Object objectOp(Obj o, long self, String cls, String op, String wrap, String[] names, Object[] args) {
        if (op.equals("validate") || op.equals("isValidate")) {
            return o.assigned;
        }
        if (cls.equals("Road") && op.equals("isUseJD")) {
            return Integer.valueOf(Road.ROAD_TYPE_JD).equals(o.props.get("hortype"));
        }
        if (op.equals("copy") && args.length == 0) {
            return put(copy(o));
        }
        if (op.startsWith("is") || op.startsWith("has")) {
            String what = op.substring(op.startsWith("is") ? 2 : 3);
            String type = typeNamed(cls, what);
            if (type != null && args.length == 0) {
                return isA(o.type, type);
            }
            if (args.length == 0) {
                return o.props.get(key(what));
            }
            return failure(wrap);
        }
        if (op.startsWith("get") && op.endsWith("Type") && args.length == 0) {
            // getVeType() and the like: the code of the object's own class, e.g. TYPE_CVerticalBeginPoint
            for (Map.Entry<String, Integer> code : NativeTypes.CODES.entrySet()) {
                if (code.getKey().startsWith(cls + "_") && code.getKey().endsWith("_C" + o.type)) {
                    return code.getValue();
                }
            }
        }
        if (op.startsWith("get") && args.length == 0) {
            String k = key(op.substring(3));
            Object v = o.props.get(k);
            if (v == null && wrap != null) {
                v = new Ref(put(new Obj(wrap)));
                o.props.put(k, v);
            }
            return v;
        }
        if (op.startsWith("setNull") && args.length == 0) {
            o.props.remove(key(op.substring(7)));
            return null;
        }
        if (op.startsWith("set") && args.length > 0) {
            String k = key(op.substring(3));
            if (k.isEmpty() || o.type.equals(wrap)) {
                // set(x, y) and the like change the object itself and return it
                assign(o, names, args, 0);
                return self;
            }
            if (args.length == 1) {
                o.props.put(k, args[0]);
                o.assigned = true;
                return args[0] instanceof Ref ? args[0] : (Object) 0L;
            }
            if (wrap != null) {
                Obj child = new Obj(wrap);
                assign(child, names, args, 0);
                long h = put(child);
                o.props.put(k, new Ref(h));
                o.assigned = true;
                return h;
            }
            assign(o, names, args, 0);
            return null;
        }
        return failure(wrap);
    }

    /** The engine cannot compute: an empty (invalid) object, or FAIL. */
    private static Object failure(String wrap) {
        return wrap != null ? (Object) put(new Obj(wrap)) : FAIL;
    }

    /** "JDElement" + "CurveElement" -> "JDCurveElement"; "JDElement" + "XJDCurveElement" -> itself. */
    private static String typeNamed(String cls, String what) {
        String prefix = cls.replaceAll("(Curve)?Element$", "");
        for (String t : new String[]{prefix + what, what}) {
            if (NativeTypes.SUPER.containsKey(t) || NativeTypes.SUPER.containsValue(t)) {
                return t;
            }
        }
        return null;
    }

    private static boolean isA(String type, String wanted) {
        for (String t = type; t != null; t = NativeTypes.SUPER.get(t)) {
            if (t.equals(wanted)) return true;
        }
        return false;
    }

    /** Property key: case-insensitive, without the is/has of boolean accessors. */
    private static String key(String name) {
        String k = name.toLowerCase(Locale.ROOT);
        if (k.startsWith("is")) k = k.substring(2);
        if (k.startsWith("has")) k = k.substring(3);
        return k;
    }

    /** Placeholder for an entry of a hidden string table: its name and index, not its text. */
    static String placeholder(String table, Object index) {
        return "[" + table + " " + index + "]";
    }
}
