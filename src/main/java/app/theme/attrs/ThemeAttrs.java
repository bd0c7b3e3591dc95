/*
 * Shared tables of attribute resource IDs, one array per group of attributes read together. A
 * value's position in its array is the index at which it appears in a TypedArray obtained with
 * that array, so inserting or removing an entry shifts every later index. Every array lists its
 * values in ascending order. The same ID often appears in several arrays at different positions,
 * so an index that is valid for one array does not carry over to another.
 */
package app.theme.attrs;

public abstract class ThemeAttrs {
    /**
     * attrsW repeats the first five values of this array, so indices 0 to 4 line up between the
     * two while later indices differ.
     */
    public static final int[] attrsA = new int[]{
            16843039, 16843040, 16843840, 2130968654, 2130968679, 2130968680, 2130968681,
            2130968682, 2130968683, 2130968685, 2130968686, 2130968687, 2130968688, 2130969089, 2130969273, 2130969274,
            2130969275, 2130969411, 2130969413, 2130969414, 2130969418, 2130969489, 2130969497, 2130969501
    };
    public static final int[] attrsB = new int[]{
            2130968734
    };
    public static final int[] attrsC = new int[]{
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968743,
            2130968744, 2130968748, 2130968749, 2130968752, 2130968753, 2130968754, 2130968756, 2130968757, 2130968758,
            2130968759, 2130968760, 2130968761, 2130968762, 2130968767, 2130968768, 2130968769, 2130968771, 2130968779,
            2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968990, 2130969101, 2130969115,
            2130969119, 2130969472, 2130969489, 2130969497, 2130969507, 2130969652, 2130969662
    };
    public static final int[] attrsD = new int[]{
            2130968775, 2130968778
    };
    public static final int[] attrsE = new int[]{
            2130968776, 2130969304, 2130969488
    };
    public static final int[] attrsF = new int[]{
            2130968677, 2130968678
    };
    /**
     * This is the first value of attrsF on its own, at index 0 in both.
     */
    public static final int[] attrsG = new int[]{
            2130968677
    };
    public static final int[] attrsH = new int[]{
            16843017, 16843264, 2130969086
    };
    public static final int[] attrsI = new int[]{
            16843296, 16843916, 2130968966, 2130969514, 2130969515, 2130969516, 2130969517
    };
    public static final int[] attrsJ = new int[]{
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968654, 2130968655,
            2130968897, 2130968974, 2130969114, 2130969116, 2130969117, 2130969118, 2130969120, 2130969121, 2130969472,
            2130969489, 2130969497, 2130969556, 2130969557, 2130969707
    };
    /**
     * Index 0 here and index 0 in attrsAA hold the same attribute.
     */
    public static final int[] attrsK = new int[]{
            16842766, 2130968741, 2130969487, 2130969520
    };
    public static final int[] attrsL = new int[]{
            16843277, 2130968654, 2130968925, 2130968926, 2130968927, 2130968928, 2130969397,
            2130969460, 2130969773, 2130969774, 2130969775
    };
    /**
     * Its first four values also sit in attrsJ, at indices 1 to 4 there, so the same attribute
     * reads at different indices in the two arrays.
     */
    public static final int[] attrsM = new int[]{
            16843191, 16843192, 16843193, 16843194, 2130969141, 2130969153, 2130969154,
            2130969161, 2130969162, 2130969167
    };
    public static final int[] attrsN = new int[]{
            16843015, 2130968714, 2130968716, 2130968718, 2130968719, 2130968723, 2130968735,
            2130968750, 2130968992, 2130968999, 2130969746
    };
    /**
     * Both values also appear in attrsN, at its indices 5 and 10.
     */
    public static final int[] attrsO = new int[]{
            2130968723, 2130969746
    };
    /**
     * This pair also appears in attrsA, attrsC, attrsJ, attrsW, attrsX and attrsAA, each time at
     * other positions than here.
     */
    public static final int[] attrsP = new int[]{
            2130969489, 2130969497
    };
    /**
     * attrsR differs from this array only in its first value; the second and third entries match.
     */
    public static final int[] attrsQ = new int[]{
            16843958, 16844159, 2130969250
    };
    public static final int[] attrsR = new int[] {
            16842804, 16844159, 2130969250
    };
    public static final int[] attrsS = new int[]{
            2130969269, 2130969271, 2130969391, 2130969565, 2130969693
    };
    /**
     * The same single value sits at index 1 of attrsE.
     */
    public static final int[] attrsT = new int[]{
            2130969304
    };
    public static final int[] attrsU = new int[]{
            2130968684
    };
    public static final int[] attrsV = new int[]{
            2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968898, 2130968899,
            2130968900, 2130968901, 2130968902
    };
    public static final int[] attrsW = new int[]{
            16843039, 16843040, 16843840, 2130968654, 2130968679, 2130968891, 2130969489,
            2130969497
    };
    public static final int[] attrsX = new int[]{
            16843039, 2130968611, 2130968627, 2130968651, 2130968654, 2130968655, 2130968974,
            2130969324, 2130969489, 2130969497
    };
    public static final int[] attrsY = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130969072, 2130969082, 2130969612, 2130969661
    };
    public static final int[] attrsZ = new int[]{
            2130969656
    };
    public static final int[] attrsAA = new int[]{
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968697,
            2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706,
            2130968707, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968911, 2130968912,
            2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968993,
            2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969000, 2130969001, 2130969005, 2130969096,
            2130969097, 2130969098, 2130969099, 2130969105, 2130969106, 2130969107, 2130969108, 2130969422, 2130969423,
            2130969424, 2130969425, 2130969426, 2130969435, 2130969436, 2130969437, 2130969449, 2130969450, 2130969451,
            2130969489, 2130969497, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542,
            2130969569, 2130969570, 2130969571
    };
    /**
     * It starts with the same value as attrsC and attrsR, so index 0 reads the same attribute in
     * all three.
     */
    public static final int[] attrsAB = new int[]{
            16842804, 2130968988, 2130968989
    };
}
