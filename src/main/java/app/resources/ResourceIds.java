/*
 * Holds fixed tables of integer attribute ids as public static final int arrays, plus int
 * constants that name positions inside some of those arrays. A caller picks an array such as
 * STYLEABLE_20 and reads one entry with the matching STYLEABLE_20_INDEX_k constant. In every
 * constant declared here, the value equals its own suffix k. The class has no methods and no
 * mutable fields of its own, so nothing depends on call order. The one coupling is that an index
 * constant is valid only for the array that carries the same number.
 */
package app.resources;

/**
 * Sets of attribute resource ids, each followed by the positions of single
 * attributes within that set. {@code STYLEABLE_n_INDEX_k} is the index {@code k}
 * of an attribute in {@code STYLEABLE_n}.
 */
public final class ResourceIds
{
    /**
     * Holds 29 ids in ascending order, at positions 0 through 28, and has no index constants. The
     * value 2130969063 sits at position 12 here, at position 3 in STYLEABLE_11 and at position 0
     * in STYLEABLE_47. Because one id sits at different positions in different arrays, a position
     * found in one array cannot be reused on another.
     */
    public static final int[] STYLEABLE_1 = {2130968659, 2130968666, 2130968667, 2130968959, 2130968960, 2130968961,
            2130968962, 2130968963, 2130968964, 2130969006, 2130969030, 2130969031, 2130969063, 2130969204, 2130969213,
            2130969221, 2130969222, 2130969226, 2130969246, 2130969270, 2130969412, 2130969564, 2130969627, 2130969636,
            2130969637, 2130970848, 2130970852, 2130970994, 2130971008};
    /**
     * Has length 1, so only index 0 is in range. Its single value 16842931 is also the first
     * element of STYLEABLE_44, STYLEABLE_69 and STYLEABLE_102, but each array is a separate
     * object, so == between them is false.
     */
    public static final int[] STYLEABLE_2 = {16842931};
    /**
     * Its one value, 16843071, equals element 0 of STYLEABLE_27. Reading index 1 or higher throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_3 = {16843071};
    /**
     * Has length zero. Any indexed read throws ArrayIndexOutOfBoundsException, and a loop over it
     * runs zero times. STYLEABLE_14 is also empty but is a distinct array object.
     */
    public static final int[] STYLEABLE_4 = {};
    /**
     * Holds six ascending ids. Three of them, 2130968659, 2130968666 and 2130971008, also sit at
     * positions 0, 1 and 28 of STYLEABLE_1, so the same id has a different index in each array.
     */
    public static final int[] STYLEABLE_5 = {2130968659, 2130968666, 2130968842, 2130969204, 2130970852, 2130971008};
    /**
     * Has two entries, so valid indexes are 0 and 1 only.
     */
    public static final int[] STYLEABLE_6 = {2130969096, 2130969253};
    /**
     * Holds eight ids in ascending order: the one value below two billion comes first, then the
     * seven larger ones.
     */
    public static final int[] STYLEABLE_7 = {16842994, 2130968737, 2130968740, 2130969400, 2130969401, 2130969559,
            2130969713, 2130969731};
    /**
     * Has the same six values, in the same order, as STYLEABLE_124. java.util.Arrays.equals on the
     * two returns true, but they are separate arrays, so == is false and writing an element of one
     * leaves the other unchanged.
     */
    public static final int[] STYLEABLE_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Shares 16843161 with STYLEABLE_10 and STYLEABLE_125, at index 1 here and index 0 in both of
     * those.
     */
    public static final int[] STYLEABLE_9 = {16842960, 16843161};
    /**
     * Has four ids; index 0 holds the same 16843161 that sits at index 1 of STYLEABLE_9.
     */
    public static final int[] STYLEABLE_10 = {16843161, 16843849, 16843850, 16843851};
    /**
     * Nine ids, with constants below for every position 0 through 8. Example:
     * STYLEABLE_11[STYLEABLE_11_INDEX_3] reads 2130969063. STYLEABLE_11_INDEX_8 reads the last
     * entry, 2130969784.
     */
    public static final int[] STYLEABLE_11 = {16842964, 16843919, 16844096, 2130969063, 2130969098, 2130969389,
            2130969390, 2130969391, 2130969784};
    /**
     * These index fields are compile-time constants, so Java copies their values into each calling
     * class. If a value here changes, callers keep using the old number until they are recompiled.
     * If an element is inserted before a position, that constant must be raised by one, or it will
     * point at the wrong id.
     */
    public static final int STYLEABLE_11_INDEX_0=0;
    public static final int STYLEABLE_11_INDEX_1=1;
    public static final int STYLEABLE_11_INDEX_2=2;
    public static final int STYLEABLE_11_INDEX_3=3;
    public static final int STYLEABLE_11_INDEX_4=4;
    public static final int STYLEABLE_11_INDEX_5=5;
    public static final int STYLEABLE_11_INDEX_6=6;
    public static final int STYLEABLE_11_INDEX_7=7;
    public static final int STYLEABLE_11_INDEX_8=8;
    /**
     * Four ids with no index constants. Valid indexes are 0 through 3.
     */
    public static final int[] STYLEABLE_12 = {2130969775, 2130969776, 2130969780, 2130969781};
    /**
     * Holds three consecutive values, 2130969384 through 2130969386. Its constants give positions
     * 0, 1 and 2, so STYLEABLE_13[STYLEABLE_13_INDEX_2] reads 2130969386.
     */
    public static final int[] STYLEABLE_13 = {2130969384, 2130969385, 2130969386};
    public static final int STYLEABLE_13_INDEX_0=0;
    public static final int STYLEABLE_13_INDEX_1=1;
    public static final int STYLEABLE_13_INDEX_2=2;
    /**
     * Empty like STYLEABLE_4. A read at any index throws, and its length is 0.
     */
    public static final int[] STYLEABLE_14 = {};
    /**
     * Four ascending ids; only indexes 0 to 3 are in range.
     */
    public static final int[] STYLEABLE_15 = {16843033, 2130969757, 2130970990, 2130970991};
    /**
     * Four ids. Element 0, 16843074, is the only one below two billion.
     */
    public static final int[] STYLEABLE_16 = {16843074, 2130970983, 2130970984, 2130970985};
    /**
     * Seven ids, all below two billion and in ascending order, with no index constants.
     */
    public static final int[] STYLEABLE_17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Holds 22 ids, positions 0 through 21. Element 0, 16842804, is also element 0 of
     * STYLEABLE_17, STYLEABLE_30, STYLEABLE_87, STYLEABLE_114, STYLEABLE_115 and STYLEABLE_136.
     */
    public static final int[] STYLEABLE_18 = {16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654,
            2130969043, 2130969044, 2130969045, 2130969046, 2130969048, 2130969049, 2130969050, 2130969051, 2130969067,
            2130969133, 2130969169, 2130969178, 2130969299, 2130969393, 2130970898, 2130970953};
    /**
     * The largest array before STYLEABLE_39: 127 ids in ascending order, positions 0 through 126.
     * No constants name its positions, so callers must index it by literal number, and an
     * insertion shifts every later position.
     */
    public static final int[] STYLEABLE_19 = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582,
            2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591,
            2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
            2130968611, 2130968617, 2130968622, 2130968623, 2130968624, 2130968625, 2130968648, 2130968709, 2130968729,
            2130968730, 2130968731, 2130968732, 2130968733, 2130968742, 2130968743, 2130968779, 2130968790, 2130968855,
            2130968856, 2130968857, 2130968859, 2130968860, 2130968861, 2130968862, 2130968903, 2130968905, 2130968938,
            2130968974, 2130969027, 2130969028, 2130969029, 2130969033, 2130969038, 2130969056, 2130969057, 2130969060,
            2130969061, 2130969062, 2130969221, 2130969239, 2130969396, 2130969397, 2130969398, 2130969399, 2130969402,
            2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969593,
            2130969594, 2130969595, 2130969626, 2130969628, 2130969644, 2130969646, 2130969647, 2130969648, 2130969682,
            2130969685, 2130969686, 2130969687, 2130969741, 2130969742, 2130970861, 2130970921, 2130970923, 2130970924,
            2130970925, 2130970927, 2130970928, 2130970929, 2130970930, 2130970941, 2130970942, 2130971011, 2130971012,
            2130971014, 2130971015, 2130971070, 2130971084, 2130971085, 2130971086, 2130971087, 2130971088, 2130971089,
            2130971090, 2130971091, 2130971092, 2130971093};
    /**
     * Holds 27 ids, and the constants below cover every position 0 through 26. Example:
     * STYLEABLE_20_INDEX_5 reads 2130968673. STYLEABLE_20_INDEX_26, the last valid index, reads
     * 2130971069.
     */
    public static final int[] STYLEABLE_20 = {2130968646, 2130968660, 2130968670, 2130968671, 2130968672, 2130968673,
            2130968674, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683,
            2130968684, 2130968685, 2130968686, 2130969223, 2130969224, 2130969298, 2130969489, 2130969493, 2130969572,
            2130969574, 2130971068, 2130971069};
    public static final int STYLEABLE_20_INDEX_0=0;
    public static final int STYLEABLE_20_INDEX_1=1;
    public static final int STYLEABLE_20_INDEX_2=2;
    public static final int STYLEABLE_20_INDEX_3=3;
    public static final int STYLEABLE_20_INDEX_4=4;
    public static final int STYLEABLE_20_INDEX_5=5;
    public static final int STYLEABLE_20_INDEX_6=6;
    public static final int STYLEABLE_20_INDEX_7=7;
    public static final int STYLEABLE_20_INDEX_8=8;
    public static final int STYLEABLE_20_INDEX_9=9;
    public static final int STYLEABLE_20_INDEX_10=10;
    public static final int STYLEABLE_20_INDEX_11=11;
    public static final int STYLEABLE_20_INDEX_12=12;
    public static final int STYLEABLE_20_INDEX_13=13;
    public static final int STYLEABLE_20_INDEX_14=14;
    public static final int STYLEABLE_20_INDEX_15=15;
    public static final int STYLEABLE_20_INDEX_16=16;
    public static final int STYLEABLE_20_INDEX_17=17;
    public static final int STYLEABLE_20_INDEX_18=18;
    public static final int STYLEABLE_20_INDEX_19=19;
    public static final int STYLEABLE_20_INDEX_20=20;
    public static final int STYLEABLE_20_INDEX_21=21;
    public static final int STYLEABLE_20_INDEX_22=22;
    public static final int STYLEABLE_20_INDEX_23=23;
    public static final int STYLEABLE_20_INDEX_24=24;
    public static final int STYLEABLE_20_INDEX_25=25;
    public static final int STYLEABLE_20_INDEX_26=26;
    /**
     * Ten ids. The constants below cover positions 1 through 9 only, so element 0, 16843065, can
     * be read only with the literal index 0. STYLEABLE_21_INDEX_9 reads 2130971034.
     */
    public static final int[] STYLEABLE_21 = {16843065, 2130969210, 2130969247, 2130969252, 2130969503, 2130969704,
            2130969706, 2130971024, 2130971027, 2130971034};
    public static final int STYLEABLE_21_INDEX_1=1;
    public static final int STYLEABLE_21_INDEX_2=2;
    public static final int STYLEABLE_21_INDEX_3=3;
    public static final int STYLEABLE_21_INDEX_4=4;
    public static final int STYLEABLE_21_INDEX_5=5;
    public static final int STYLEABLE_21_INDEX_6=6;
    public static final int STYLEABLE_21_INDEX_7=7;
    public static final int STYLEABLE_21_INDEX_8=8;
    public static final int STYLEABLE_21_INDEX_9=9;
    /**
     * Holds 17 ids at positions 0 through 16, with no constants. Position 2 holds 2130969063, the
     * value shared with STYLEABLE_1, STYLEABLE_11 and STYLEABLE_47.
     */
    public static final int[] STYLEABLE_22 = {2130968621, 2130968668, 2130969063, 2130969116, 2130969117, 2130969118,
            2130969119, 2130969120, 2130969121, 2130969122, 2130969214, 2130969498, 2130969563, 2130969585, 2130969587,
            2130969588, 2130969658};
    /**
     * Five ids. The pair 2130969691 and 2130969699 that sits at positions 3 and 4 here appears
     * side by side in many later arrays.
     */
    public static final int[] STYLEABLE_23 = {16843072, 2130968949, 2130969264, 2130969691, 2130969699};
    /**
     * Holds 24 ids. Constants name positions 0 through 21 and 23; position 22 holds 2130969699.
     * STYLEABLE_24_INDEX_23 reads the last element, 2130969703.
     */
    public static final int[] STYLEABLE_24 = {16843039, 16843040, 16843840, 2130968668, 2130968695, 2130968696,
            2130968697, 2130968698, 2130968699, 2130968701, 2130968702, 2130968703, 2130968704, 2130969185, 2130969419,
            2130969420, 2130969421, 2130969585, 2130969587, 2130969588, 2130969592, 2130969691, 2130969699, 2130969703};
    public static final int STYLEABLE_24_INDEX_0=0;
    public static final int STYLEABLE_24_INDEX_1=1;
    public static final int STYLEABLE_24_INDEX_2=2;
    public static final int STYLEABLE_24_INDEX_3=3;
    public static final int STYLEABLE_24_INDEX_4=4;
    public static final int STYLEABLE_24_INDEX_5=5;
    public static final int STYLEABLE_24_INDEX_6=6;
    public static final int STYLEABLE_24_INDEX_7=7;
    public static final int STYLEABLE_24_INDEX_8=8;
    public static final int STYLEABLE_24_INDEX_9=9;
    public static final int STYLEABLE_24_INDEX_10=10;
    public static final int STYLEABLE_24_INDEX_11=11;
    public static final int STYLEABLE_24_INDEX_12=12;
    public static final int STYLEABLE_24_INDEX_13=13;
    public static final int STYLEABLE_24_INDEX_14=14;
    public static final int STYLEABLE_24_INDEX_15=15;
    public static final int STYLEABLE_24_INDEX_16=16;
    public static final int STYLEABLE_24_INDEX_17=17;
    public static final int STYLEABLE_24_INDEX_18=18;
    public static final int STYLEABLE_24_INDEX_19=19;
    public static final int STYLEABLE_24_INDEX_20=20;
    public static final int STYLEABLE_24_INDEX_21=21;
    public static final int STYLEABLE_24_INDEX_23=23;
    /**
     * Has a single entry, so only index 0 is valid.
     */
    public static final int[] STYLEABLE_25 = {2130968626};
    /**
     * Two ids: 2130969643 at index 0 and 2130969702 at index 1.
     */
    public static final int[] STYLEABLE_26 = {2130969643, 2130969702};
    /**
     * Holds 13 ids, and the only constant declared for it is STYLEABLE_27_INDEX_3, which reads
     * 2130968754. Element 0 equals the single value of STYLEABLE_3.
     */
    public static final int[] STYLEABLE_27 = {16843071, 16843072, 2130968753, 2130968754, 2130968755, 2130968757,
            2130968758, 2130968759, 2130968965, 2130968966, 2130968968, 2130968969, 2130968971};
    public static final int STYLEABLE_27_INDEX_3=3;
    /**
     * Holds 11 ascending values from 2130968761 to 2130968771. Its only constant,
     * STYLEABLE_28_INDEX_0, reads 2130968761.
     */
    public static final int[] STYLEABLE_28 = {2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766,
            2130968767, 2130968768, 2130968769, 2130968770, 2130968771};
    public static final int STYLEABLE_28_INDEX_0=0;
    /**
     * Four ids; 16843016 comes first and is the only value below two billion.
     */
    public static final int[] STYLEABLE_29 = {16843016, 2130968776, 2130968777, 2130968778};
    /**
     * Holds 42 ids. The constants below name every position from 0 through 41 except 2 and 38, and
     * position 38 holds 2130969699. STYLEABLE_30_INDEX_41 reads 2130970958. The same constant used
     * on STYLEABLE_31, which has only seven elements, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_30 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968782, 2130968783, 2130968787, 2130968788, 2130968791, 2130968792, 2130968793, 2130968795, 2130968796,
            2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968806, 2130968807, 2130968808, 2130968810,
            2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130969079, 2130969211,
            2130969227, 2130969231, 2130969663, 2130969691, 2130969699, 2130969710, 2130970943, 2130970958};
    public static final int STYLEABLE_30_INDEX_0=0;
    public static final int STYLEABLE_30_INDEX_1=1;
    public static final int STYLEABLE_30_INDEX_3=3;
    public static final int STYLEABLE_30_INDEX_4=4;
    public static final int STYLEABLE_30_INDEX_5=5;
    public static final int STYLEABLE_30_INDEX_6=6;
    public static final int STYLEABLE_30_INDEX_7=7;
    public static final int STYLEABLE_30_INDEX_8=8;
    public static final int STYLEABLE_30_INDEX_9=9;
    public static final int STYLEABLE_30_INDEX_10=10;
    public static final int STYLEABLE_30_INDEX_11=11;
    public static final int STYLEABLE_30_INDEX_12=12;
    public static final int STYLEABLE_30_INDEX_13=13;
    public static final int STYLEABLE_30_INDEX_14=14;
    public static final int STYLEABLE_30_INDEX_15=15;
    public static final int STYLEABLE_30_INDEX_16=16;
    public static final int STYLEABLE_30_INDEX_17=17;
    public static final int STYLEABLE_30_INDEX_18=18;
    public static final int STYLEABLE_30_INDEX_19=19;
    public static final int STYLEABLE_30_INDEX_20=20;
    public static final int STYLEABLE_30_INDEX_21=21;
    public static final int STYLEABLE_30_INDEX_22=22;
    public static final int STYLEABLE_30_INDEX_23=23;
    public static final int STYLEABLE_30_INDEX_24=24;
    public static final int STYLEABLE_30_INDEX_25=25;
    public static final int STYLEABLE_30_INDEX_26=26;
    public static final int STYLEABLE_30_INDEX_27=27;
    public static final int STYLEABLE_30_INDEX_28=28;
    public static final int STYLEABLE_30_INDEX_29=29;
    public static final int STYLEABLE_30_INDEX_30=30;
    public static final int STYLEABLE_30_INDEX_31=31;
    public static final int STYLEABLE_30_INDEX_32=32;
    public static final int STYLEABLE_30_INDEX_33=33;
    public static final int STYLEABLE_30_INDEX_34=34;
    public static final int STYLEABLE_30_INDEX_35=35;
    public static final int STYLEABLE_30_INDEX_36=36;
    public static final int STYLEABLE_30_INDEX_37=37;
    public static final int STYLEABLE_30_INDEX_39=39;
    public static final int STYLEABLE_30_INDEX_40=40;
    public static final int STYLEABLE_30_INDEX_41=41;
    /**
     * Seven ids, with constants for every position 0 through 6. STYLEABLE_31_INDEX_4 reads
     * 2130969688, a value that also sits at index 2 of STYLEABLE_76.
     */
    public static final int[] STYLEABLE_31 = {2130968781, 2130968802, 2130968803, 2130968804, 2130969688, 2130969732,
            2130969733};
    public static final int STYLEABLE_31_INDEX_0=0;
    public static final int STYLEABLE_31_INDEX_1=1;
    public static final int STYLEABLE_31_INDEX_2=2;
    public static final int STYLEABLE_31_INDEX_3=3;
    public static final int STYLEABLE_31_INDEX_4=4;
    public static final int STYLEABLE_31_INDEX_5=5;
    public static final int STYLEABLE_31_INDEX_6=6;
    /**
     * Three ids, each named by a constant below, 0 through 2.
     */
    public static final int[] STYLEABLE_32 = {2130969248, 2130969250, 2130969251};
    public static final int STYLEABLE_32_INDEX_0=0;
    public static final int STYLEABLE_32_INDEX_1=1;
    public static final int STYLEABLE_32_INDEX_2=2;
    /**
     * Two ids; STYLEABLE_33_INDEX_1 reads 2130968834.
     */
    public static final int[] STYLEABLE_33 = {2130968831, 2130968834};
    public static final int STYLEABLE_33_INDEX_0=0;
    public static final int STYLEABLE_33_INDEX_1=1;
    /**
     * Three ids. Index 1, 2130969450, is also the only element of STYLEABLE_108.
     */
    public static final int[] STYLEABLE_34 = {2130968832, 2130969450, 2130969689};
    public static final int STYLEABLE_34_INDEX_0=0;
    public static final int STYLEABLE_34_INDEX_1=1;
    public static final int STYLEABLE_34_INDEX_2=2;
    /**
     * Holds 24 ids, and the constants cover every position 0 through 23. STYLEABLE_35_INDEX_18
     * reads 2130970994, the same id found at index 27 of STYLEABLE_1.
     */
    public static final int[] STYLEABLE_35 = {2130968846, 2130968847, 2130968848, 2130968972, 2130969100, 2130969101,
            2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969115, 2130969180, 2130969492,
            2130969671, 2130969673, 2130969785, 2130970994, 2130970996, 2130970997, 2130971004, 2130971007, 2130971010};
    public static final int STYLEABLE_35_INDEX_0=0;
    public static final int STYLEABLE_35_INDEX_1=1;
    public static final int STYLEABLE_35_INDEX_2=2;
    public static final int STYLEABLE_35_INDEX_3=3;
    public static final int STYLEABLE_35_INDEX_4=4;
    public static final int STYLEABLE_35_INDEX_5=5;
    public static final int STYLEABLE_35_INDEX_6=6;
    public static final int STYLEABLE_35_INDEX_7=7;
    public static final int STYLEABLE_35_INDEX_8=8;
    public static final int STYLEABLE_35_INDEX_9=9;
    public static final int STYLEABLE_35_INDEX_10=10;
    public static final int STYLEABLE_35_INDEX_11=11;
    public static final int STYLEABLE_35_INDEX_12=12;
    public static final int STYLEABLE_35_INDEX_13=13;
    public static final int STYLEABLE_35_INDEX_14=14;
    public static final int STYLEABLE_35_INDEX_15=15;
    public static final int STYLEABLE_35_INDEX_16=16;
    public static final int STYLEABLE_35_INDEX_17=17;
    public static final int STYLEABLE_35_INDEX_18=18;
    public static final int STYLEABLE_35_INDEX_19=19;
    public static final int STYLEABLE_35_INDEX_20=20;
    public static final int STYLEABLE_35_INDEX_21=21;
    public static final int STYLEABLE_35_INDEX_22=22;
    public static final int STYLEABLE_35_INDEX_23=23;
    /**
     * Two ids, both named by constants, at indexes 0 and 1.
     */
    public static final int[] STYLEABLE_36 = {2130969314, 2130969315};
    public static final int STYLEABLE_36_INDEX_0=0;
    public static final int STYLEABLE_36_INDEX_1=1;
    /**
     * Five ids with no constants. Element 0, 16843173, is also element 2 of STYLEABLE_99 and
     * element 0 of STYLEABLE_59.
     */
    public static final int[] STYLEABLE_37 = {16843173, 16843551, 16844359, 2130968627, 2130969294};
    /**
     * Starts with the same three values as STYLEABLE_80, 16843015, 2130968734 and 2130968744. Here
     * 2130968744 sits at index 2, but in STYLEABLE_80 it sits at index 5, so their index constants
     * cannot be swapped.
     */
    public static final int[] STYLEABLE_38 = {16843015, 2130968734, 2130968744, 2130968745};
    /**
     * A long ascending array with no constants. It shares a long run of values from 2130969316 to
     * 2130969371 with STYLEABLE_40, STYLEABLE_42 and STYLEABLE_67. The run differs slightly in
     * each of those arrays, so the positions in it do not line up from one array to the next.
     */
    public static final int[] STYLEABLE_39 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632,
            2130968635, 2130968690, 2130968691, 2130968692, 2130968773, 2130968954, 2130968955, 2130969042, 2130969149,
            2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
            2130969159, 2130969160, 2130969161, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969199,
            2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
            2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
            2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
            2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351,
            2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
            2130969361, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370,
            2130969371, 2130969375, 2130969388, 2130969553, 2130969554, 2130969601, 2130969610, 2130969619, 2130969638,
            2130969639, 2130969640, 2130971037, 2130971039, 2130971041, 2130971075};
    /**
     * Like STYLEABLE_39, it lists values below two billion first and then the larger ids in
     * ascending order. It is indexed only by literal positions.
     */
    public static final int[] STYLEABLE_40 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
            16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968690, 2130968691,
            2130968692, 2130968773, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968951, 2130968954,
            2130968955, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156,
            2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969163, 2130969164, 2130969165, 2130969166,
            2130969167, 2130969199, 2130969307, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
            2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
            2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339,
            2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
            2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357,
            2130969358, 2130969359, 2130969360, 2130969361, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367,
            2130969368, 2130969369, 2130969370, 2130969371, 2130969375, 2130969383, 2130969388};
    /**
     * Two ids at indexes 0 and 1.
     */
    public static final int[] STYLEABLE_41 = {2130968957, 2130969615};
    /**
     * Close to STYLEABLE_39, but 2130969334 and 2130969357 appear there and not here. So from the
     * first of these onward, an id sits at a lower index in this array than it does in
     * STYLEABLE_39.
     */
    public static final int[] STYLEABLE_42 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968632, 2130968635, 2130968690, 2130968691, 2130968692, 2130968773, 2130968950, 2130968954,
            2130968955, 2130969025, 2130969042, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154,
            2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969163, 2130969164,
            2130969165, 2130969166, 2130969167, 2130969199, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
            2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
            2130969330, 2130969331, 2130969332, 2130969333, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339,
            2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
            2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969358,
            2130969359, 2130969360, 2130969361, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368,
            2130969369, 2130969370, 2130969371, 2130969375, 2130969388, 2130969553, 2130969554, 2130969601, 2130969610,
            2130969619, 2130969640, 2130969768, 2130971039, 2130971041};
    /**
     * Two ids, with no constants.
     */
    public static final int[] STYLEABLE_43 = {2130969293, 2130969783};
    /**
     * Seven ids. Element 0 repeats the single value of STYLEABLE_2.
     */
    public static final int[] STYLEABLE_44 = {16842931, 2130969310, 2130969311, 2130969313, 2130969362, 2130969373,
            2130969374};
    /**
     * Eleven ids, at positions 0 through 10.
     */
    public static final int[] STYLEABLE_45 = {2130968645, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004,
            2130969005, 2130969007, 2130969008, 2130969009, 2130969500};
    /**
     * Eight ids in ascending order, with no constants.
     */
    public static final int[] STYLEABLE_46 = {2130968643, 2130968644, 2130968687, 2130968854, 2130969047, 2130969184,
            2130969740, 2130970964};
    /**
     * Has one element, 2130969063, the id that also appears in STYLEABLE_1, STYLEABLE_11,
     * STYLEABLE_48 and several other arrays.
     */
    public static final int[] STYLEABLE_47 = {2130969063};
    /**
     * Seven ids. Constants name positions 0 and 2 through 6; position 1 holds 2130969063.
     * STYLEABLE_48_INDEX_6 reads 2130969723.
     */
    public static final int[] STYLEABLE_48 = {2130968845, 2130969063, 2130969108, 2130969109, 2130969211, 2130969710,
            2130969723};
    public static final int STYLEABLE_48_INDEX_0=0;
    public static final int STYLEABLE_48_INDEX_2=2;
    public static final int STYLEABLE_48_INDEX_3=3;
    public static final int STYLEABLE_48_INDEX_4=4;
    public static final int STYLEABLE_48_INDEX_5=5;
    public static final int STYLEABLE_48_INDEX_6=6;
    /**
     * Two ids, each named by a constant. Index 0 is the same value as the single element of
     * STYLEABLE_51.
     */
    public static final int[] STYLEABLE_49 = {2130968693, 2130968694};
    public static final int STYLEABLE_49_INDEX_0=0;
    public static final int STYLEABLE_49_INDEX_1=1;
    /**
     * Holds 17 ids. Constants name positions 0 through 12, 15 and 16, while positions 13 and 14
     * hold the adjacent pair 2130969691 and 2130969699. STYLEABLE_50_INDEX_16 reads 2130971061.
     */
    public static final int[] STYLEABLE_50 = {16842766, 2130968668, 2130968669, 2130968708, 2130969063, 2130969079,
            2130969123, 2130969124, 2130969211, 2130969225, 2130969491, 2130969634, 2130969663, 2130969691, 2130969699,
            2130969710, 2130971061};
    public static final int STYLEABLE_50_INDEX_0=0;
    public static final int STYLEABLE_50_INDEX_1=1;
    public static final int STYLEABLE_50_INDEX_2=2;
    public static final int STYLEABLE_50_INDEX_3=3;
    public static final int STYLEABLE_50_INDEX_4=4;
    public static final int STYLEABLE_50_INDEX_5=5;
    public static final int STYLEABLE_50_INDEX_6=6;
    public static final int STYLEABLE_50_INDEX_7=7;
    public static final int STYLEABLE_50_INDEX_8=8;
    public static final int STYLEABLE_50_INDEX_9=9;
    public static final int STYLEABLE_50_INDEX_10=10;
    public static final int STYLEABLE_50_INDEX_11=11;
    public static final int STYLEABLE_50_INDEX_12=12;
    public static final int STYLEABLE_50_INDEX_15=15;
    public static final int STYLEABLE_50_INDEX_16=16;
    /**
     * One element, read with STYLEABLE_51_INDEX_0. It equals element 0 of STYLEABLE_49.
     */
    public static final int[] STYLEABLE_51 = {2130968693};
    public static final int STYLEABLE_51_INDEX_0=0;
    /**
     * Two ids, both named by constants.
     */
    public static final int[] STYLEABLE_52 = {2130969281, 2130969394};
    public static final int STYLEABLE_52_INDEX_0=0;
    public static final int STYLEABLE_52_INDEX_1=1;
    /**
     * Seven consecutive values, 2130969170 through 2130969176, with no constants.
     */
    public static final int[] STYLEABLE_53 = {2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
            2130969176};
    /**
     * Ten ids: five below two billion first, then five larger ones.
     */
    public static final int[] STYLEABLE_54 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969168, 2130969177,
            2130969178, 2130969179, 2130971046};
    /**
     * Three ids, all named by constants. STYLEABLE_55_INDEX_2 reads 2130969182.
     */
    public static final int[] STYLEABLE_55 = {16843017, 16843264, 2130969182};
    public static final int STYLEABLE_55_INDEX_0=0;
    public static final int STYLEABLE_55_INDEX_1=1;
    public static final int STYLEABLE_55_INDEX_2=2;
    /**
     * STYLEABLE_57 holds the same values minus 16842960. So 16842961 is at index 2 here but at
     * index 1 in STYLEABLE_57.
     */
    public static final int[] STYLEABLE_56 = {16842755, 16842960, 16842961};
    public static final int[] STYLEABLE_57 = {16842755, 16842961};
    /**
     * Twelve ids, all below two billion, in ascending order.
     */
    public static final int[] STYLEABLE_58 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * Two ids, at indexes 0 and 1.
     */
    public static final int[] STYLEABLE_59 = {16843173, 16844052};
    /**
     * Fourteen ids, with no constants.
     */
    public static final int[] STYLEABLE_60 = {2130968629, 2130968705, 2130968727, 2130968973, 2130968995, 2130969240,
            2130969241, 2130969242, 2130969243, 2130969583, 2130969665, 2130969666, 2130969668, 2130971077};
    /**
     * Eight ids. Seven of them, all but 2130969590, also appear in STYLEABLE_24, though at other
     * positions.
     */
    public static final int[] STYLEABLE_61 = {2130969419, 2130969420, 2130969421, 2130969585, 2130969587, 2130969588,
            2130969590, 2130969592};
    /**
     * Nineteen ids. Its first ten values also open STYLEABLE_39 at later positions, starting from
     * index 13 there.
     */
    public static final int[] STYLEABLE_62 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130968999, 2130969183, 2130969553, 2130969555,
            2130971037, 2130971039, 2130971041};
    /**
     * Twenty-one ids that match STYLEABLE_65 for positions 0 through 15. From position 16 the two
     * differ by one: this array runs 2130971079 to 2130971083, and STYLEABLE_65 runs 2130971078 to
     * 2130971082.
     */
    public static final int[] STYLEABLE_63 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968999, 2130969183, 2130969553, 2130969555, 2130971039, 2130971041,
            2130971079, 2130971080, 2130971081, 2130971082, 2130971083};
    /**
     * Twelve ids with no constants; valid indexes are 0 through 11.
     */
    public static final int[] STYLEABLE_64 = {2130968999, 2130969042, 2130969183, 2130969291, 2130969555, 2130969601,
            2130969603, 2130969604, 2130969605, 2130969606, 2130969734, 2130971039};
    /**
     * Same length as STYLEABLE_63. Here position 16 reads 2130971078, while in STYLEABLE_63
     * position 16 reads 2130971079.
     */
    public static final int[] STYLEABLE_65 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968999, 2130969183, 2130969553, 2130969555, 2130971039, 2130971041,
            2130971078, 2130971079, 2130971080, 2130971081, 2130971082};
    /**
     * Thirteen ids with no constants.
     */
    public static final int[] STYLEABLE_66 = {2130969183, 2130969555, 2130969556, 2130969557, 2130969575, 2130969577,
            2130969578, 2130971043, 2130971044, 2130971045, 2130971072, 2130971073, 2130971074};
    /**
     * Shares most of the 2130969316 to 2130969371 run with STYLEABLE_39, but has no 2130969350. So
     * the ids after that point sit one index lower than in an array that has it.
     */
    public static final int[] STYLEABLE_67 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130968690, 2130968691, 2130968692, 2130968773, 2130968954, 2130968955, 2130969199,
            2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
            2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
            2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
            2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969351, 2130969352,
            2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
            2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371,
            2130969375, 2130969388, 2130969490, 2130969495, 2130969502, 2130969506};
    /**
     * Nine ids: five below two billion, then four larger ones.
     */
    public static final int[] STYLEABLE_68 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969031, 2130969036,
            2130969496, 2130969707};
    /**
     * Four ids, all below two billion. Element 0 repeats the value of STYLEABLE_2.
     */
    public static final int[] STYLEABLE_69 = {16842931, 16842996, 16842997, 16843137};
    /**
     * Three ids, each named by a constant. STYLEABLE_70_INDEX_2 reads 2130971033, the last value
     * of STYLEABLE_119.
     */
    public static final int[] STYLEABLE_70 = {2130969245, 2130969249, 2130971033};
    public static final int STYLEABLE_70_INDEX_0=0;
    public static final int STYLEABLE_70_INDEX_1=1;
    public static final int STYLEABLE_70_INDEX_2=2;
    /**
     * Two ids, with no constants.
     */
    public static final int[] STYLEABLE_71 = {16843436, 16843437};
    /**
     * Five ids with constants 0 through 4. STYLEABLE_72_INDEX_4 reads 2130968668, a value that
     * appears in many arrays here at different indexes.
     */
    public static final int[] STYLEABLE_72 = {2130968661, 2130968662, 2130968663, 2130968664, 2130968668};
    public static final int STYLEABLE_72_INDEX_0=0;
    public static final int STYLEABLE_72_INDEX_1=1;
    public static final int STYLEABLE_72_INDEX_2=2;
    public static final int STYLEABLE_72_INDEX_3=3;
    public static final int STYLEABLE_72_INDEX_4=4;
    /**
     * Six consecutive values, 2130969422 through 2130969427, with no constants.
     */
    public static final int[] STYLEABLE_73 = {2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427};
    /**
     * Seven ids, and the constants cover every position 0 through 6. STYLEABLE_74_INDEX_2 reads
     * 2130969055.
     */
    public static final int[] STYLEABLE_74 = {16843296, 16843916, 2130969055, 2130969727, 2130969728, 2130969729,
            2130969730};
    public static final int STYLEABLE_74_INDEX_0=0;
    public static final int STYLEABLE_74_INDEX_1=1;
    public static final int STYLEABLE_74_INDEX_2=2;
    public static final int STYLEABLE_74_INDEX_3=3;
    public static final int STYLEABLE_74_INDEX_4=4;
    public static final int STYLEABLE_74_INDEX_5=5;
    public static final int STYLEABLE_74_INDEX_6=6;
    /**
     * Holds 22 ids. Constants name positions 0 through 16 and 19 through 21, and positions 17 and
     * 18 hold 2130969691 and 2130969699. STYLEABLE_75_INDEX_8 reads 2130968983.
     */
    public static final int[] STYLEABLE_75 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668,
            2130968669, 2130968983, 2130969063, 2130969226, 2130969228, 2130969229, 2130969230, 2130969232, 2130969233,
            2130969663, 2130969691, 2130969699, 2130970840, 2130970841, 2130971009};
    public static final int STYLEABLE_75_INDEX_0=0;
    public static final int STYLEABLE_75_INDEX_1=1;
    public static final int STYLEABLE_75_INDEX_2=2;
    public static final int STYLEABLE_75_INDEX_3=3;
    public static final int STYLEABLE_75_INDEX_4=4;
    public static final int STYLEABLE_75_INDEX_5=5;
    public static final int STYLEABLE_75_INDEX_6=6;
    public static final int STYLEABLE_75_INDEX_7=7;
    public static final int STYLEABLE_75_INDEX_8=8;
    public static final int STYLEABLE_75_INDEX_9=9;
    public static final int STYLEABLE_75_INDEX_10=10;
    public static final int STYLEABLE_75_INDEX_11=11;
    public static final int STYLEABLE_75_INDEX_12=12;
    public static final int STYLEABLE_75_INDEX_13=13;
    public static final int STYLEABLE_75_INDEX_14=14;
    public static final int STYLEABLE_75_INDEX_15=15;
    public static final int STYLEABLE_75_INDEX_16=16;
    public static final int STYLEABLE_75_INDEX_19=19;
    public static final int STYLEABLE_75_INDEX_20=20;
    public static final int STYLEABLE_75_INDEX_21=21;
    /**
     * Four ids, each named by a constant. 2130969688 and 2130969733 also sit at indexes 4 and 6 of
     * STYLEABLE_31.
     */
    public static final int[] STYLEABLE_76 = {16842766, 2130968780, 2130969688, 2130969733};
    public static final int STYLEABLE_76_INDEX_0=0;
    public static final int STYLEABLE_76_INDEX_1=1;
    public static final int STYLEABLE_76_INDEX_2=2;
    public static final int STYLEABLE_76_INDEX_3=3;
    /**
     * Eleven ids. Constants name positions 1 through 5 and 7 through 10, so element 0 (16843277)
     * and element 6 (2130969569) can be reached only with literal indexes.
     */
    public static final int[] STYLEABLE_77 = {16843277, 2130968668, 2130969012, 2130969013, 2130969014, 2130969015,
            2130969569, 2130969645, 2130971098, 2130971099, 2130971100};
    public static final int STYLEABLE_77_INDEX_1=1;
    public static final int STYLEABLE_77_INDEX_2=2;
    public static final int STYLEABLE_77_INDEX_3=3;
    public static final int STYLEABLE_77_INDEX_4=4;
    public static final int STYLEABLE_77_INDEX_5=5;
    public static final int STYLEABLE_77_INDEX_7=7;
    public static final int STYLEABLE_77_INDEX_8=8;
    public static final int STYLEABLE_77_INDEX_9=9;
    public static final int STYLEABLE_77_INDEX_10=10;
    /**
     * Ten ids, and the constants cover every position 0 through 9. STYLEABLE_78_INDEX_4 reads
     * 2130969262.
     */
    public static final int[] STYLEABLE_78 = {16843191, 16843192, 16843193, 16843194, 2130969262, 2130969274,
            2130969275, 2130969282, 2130969283, 2130969288};
    public static final int STYLEABLE_78_INDEX_0=0;
    public static final int STYLEABLE_78_INDEX_1=1;
    public static final int STYLEABLE_78_INDEX_2=2;
    public static final int STYLEABLE_78_INDEX_3=3;
    public static final int STYLEABLE_78_INDEX_4=4;
    public static final int STYLEABLE_78_INDEX_5=5;
    public static final int STYLEABLE_78_INDEX_6=6;
    public static final int STYLEABLE_78_INDEX_7=7;
    public static final int STYLEABLE_78_INDEX_8=8;
    public static final int STYLEABLE_78_INDEX_9=9;
    /**
     * Thirteen ids. Constants name positions 0 through 7, 11 and 12; positions 8 to 10 hold
     * 2130969691, 2130969699 and 2130969777. STYLEABLE_79_INDEX_12 reads 2130970841.
     */
    public static final int[] STYLEABLE_79 = {16843237, 2130968756, 2130968782, 2130968784, 2130968785, 2130968786,
            2130968787, 2130969663, 2130969691, 2130969699, 2130969777, 2130970840, 2130970841};
    public static final int STYLEABLE_79_INDEX_0=0;
    public static final int STYLEABLE_79_INDEX_1=1;
    public static final int STYLEABLE_79_INDEX_2=2;
    public static final int STYLEABLE_79_INDEX_3=3;
    public static final int STYLEABLE_79_INDEX_4=4;
    public static final int STYLEABLE_79_INDEX_5=5;
    public static final int STYLEABLE_79_INDEX_6=6;
    public static final int STYLEABLE_79_INDEX_7=7;
    public static final int STYLEABLE_79_INDEX_11=11;
    public static final int STYLEABLE_79_INDEX_12=12;
    /**
     * Eleven ids. Constants name every position except 5, which holds 2130968744.
     * STYLEABLE_80_INDEX_10 reads 2130971063, the single value of STYLEABLE_128.
     */
    public static final int[] STYLEABLE_80 = {16843015, 2130968734, 2130968736, 2130968738, 2130968739, 2130968744,
            2130968772, 2130968789, 2130969081, 2130969088, 2130971063};
    public static final int STYLEABLE_80_INDEX_0=0;
    public static final int STYLEABLE_80_INDEX_1=1;
    public static final int STYLEABLE_80_INDEX_2=2;
    public static final int STYLEABLE_80_INDEX_3=3;
    public static final int STYLEABLE_80_INDEX_4=4;
    public static final int STYLEABLE_80_INDEX_6=6;
    public static final int STYLEABLE_80_INDEX_7=7;
    public static final int STYLEABLE_80_INDEX_8=8;
    public static final int STYLEABLE_80_INDEX_9=9;
    public static final int STYLEABLE_80_INDEX_10=10;
    /**
     * Two ids, with no constants.
     */
    public static final int[] STYLEABLE_81 = {2130969778, 2130969779};
    /**
     * Five ids, with no constants.
     */
    public static final int[] STYLEABLE_82 = {2130969032, 2130969034, 2130969035, 2130969037, 2130969300};
    /**
     * Two ids, both named by constants. Index 1 holds 2130971063, which is at index 10 of
     * STYLEABLE_80.
     */
    public static final int[] STYLEABLE_83 = {2130968744, 2130971063};
    public static final int STYLEABLE_83_INDEX_0=0;
    public static final int STYLEABLE_83_INDEX_1=1;
    /**
     * Holds just the pair 2130969691 and 2130969699 that sits side by side in many larger arrays.
     * Here the pair is at indexes 0 and 1.
     */
    public static final int[] STYLEABLE_84 = {2130969691, 2130969699};
    public static final int STYLEABLE_84_INDEX_0=0;
    public static final int STYLEABLE_84_INDEX_1=1;
    /**
     * Seven ids, with no constants.
     */
    public static final int[] STYLEABLE_85 = {2130970968, 2130970969, 2130970970, 2130970971, 2130971028, 2130971029,
            2130971030};
    /**
     * STYLEABLE_87 has the same values at indexes 1 and 2, but a different one at index 0
     * (16842804 instead of 16843958).
     */
    public static final int[] STYLEABLE_86 = {16843958, 16844159, 2130969393};
    public static final int STYLEABLE_86_INDEX_0=0;
    public static final int STYLEABLE_86_INDEX_1=1;
    public static final int STYLEABLE_86_INDEX_2=2;
    public static final int[] STYLEABLE_87 = {16842804, 16844159, 2130969393};
    public static final int STYLEABLE_87_INDEX_0=0;
    public static final int STYLEABLE_87_INDEX_1=1;
    public static final int STYLEABLE_87_INDEX_2=2;
    /**
     * Three ids, with no constants.
     */
    public static final int[] STYLEABLE_88 = {2130968668, 2130968833, 2130969292};
    /**
     * Five ids, and the constants cover 0 through 4. STYLEABLE_89_INDEX_3 reads 2130970849.
     */
    public static final int[] STYLEABLE_89 = {2130969413, 2130969415, 2130969563, 2130970849, 2130970995};
    public static final int STYLEABLE_89_INDEX_0=0;
    public static final int STYLEABLE_89_INDEX_1=1;
    public static final int STYLEABLE_89_INDEX_2=2;
    public static final int STYLEABLE_89_INDEX_3=3;
    public static final int STYLEABLE_89_INDEX_4=4;
    /**
     * Six ids, all below two billion.
     */
    public static final int[] STYLEABLE_90 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Twenty-three ids with no constants; 13 are below two billion and come first.
     */
    public static final int[] STYLEABLE_91 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968628,
            2130968958, 2130969232, 2130969233, 2130969573, 2130969705, 2130971017};
    /**
     * Nine ids, with no constants.
     */
    public static final int[] STYLEABLE_92 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130969633, 2130970842};
    /**
     * Six consecutive values, 2130969507 through 2130969512.
     */
    public static final int[] STYLEABLE_93 = {2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512};
    /**
     * Ten ids in ascending order, with no constants.
     */
    public static final int[] STYLEABLE_94 = {2130968632, 2130968635, 2130969042, 2130969552, 2130969554, 2130969601,
            2130969638, 2130969639, 2130969640, 2130971039};
    /**
     * Two ids, at indexes 0 and 1.
     */
    public static final int[] STYLEABLE_95 = {2130969576, 2130969579};
    public static final int[] STYLEABLE_96 = {2130968640, 2130968996, 2130969307, 2130969513, 2130969553, 2130969711};
    /**
     * Two ids, at indexes 0 and 1.
     */
    public static final int[] STYLEABLE_97 = {2130969016, 2130969308};
    public static final int[] STYLEABLE_98 = {2130970895, 2130970896, 2130970897};
    /**
     * Five ids. Element 2 repeats 16843173 from STYLEABLE_37 and STYLEABLE_59.
     */
    public static final int[] STYLEABLE_99 = {16843093, 16843097, 16843173, 2130969418, 2130969691};
    /**
     * Sixteen ids at positions 0 through 15, with no constants.
     */
    public static final int[] STYLEABLE_100 = {2130968615, 2130968668, 2130969063, 2130969260, 2130969261, 2130969266,
            2130969267, 2130969271, 2130969272, 2130969273, 2130969285, 2130969286, 2130969287, 2130969288, 2130969297,
            2130969497};
    /**
     * Eight ids, ending with the adjacent pair 2130969691 and 2130969699 at indexes 6 and 7.
     */
    public static final int[] STYLEABLE_101 = {2130969202, 2130969269, 2130969499, 2130969585, 2130969590, 2130969592,
            2130969691, 2130969699};
    /**
     * Thirty-six ids with no constants. It starts with 16842931, the single value of STYLEABLE_2.
     */
    public static final int[] STYLEABLE_102 = {16842931, 16842964, 16842973, 16843039, 2130968711, 2130969034,
            2130969035, 2130969053, 2130969063, 2130969202, 2130969261, 2130969263, 2130969265, 2130969266, 2130969267,
            2130969268, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
            2130969284, 2130969286, 2130969288, 2130969289, 2130969497, 2130969691, 2130969699, 2130970843, 2130970844,
            2130970845, 2130970846, 2130971018};
    public static final int[] STYLEABLE_103 = {2130968830, 2130970893};
    /**
     * Nineteen ids, with no constants.
     */
    public static final int[] STYLEABLE_104 = {2130968647, 2130969039, 2130969040, 2130969041, 2130969392, 2130969486,
            2130969494, 2130969558, 2130969567, 2130969581, 2130969664, 2130969752, 2130969753, 2130969754, 2130969755,
            2130969756, 2130971019, 2130971020, 2130971021};
    /**
     * Three ids, with no constants.
     */
    public static final int[] STYLEABLE_105 = {16843126, 16843465, 2130969582};
    public static final int[] STYLEABLE_106 = {2130969769};
    /**
     * Five ids. 2130969350 sits at index 2 here, but it appears in neither STYLEABLE_42 nor
     * STYLEABLE_67.
     */
    public static final int[] STYLEABLE_107 = {16842972, 16843551, 2130969350, 2130969553, 2130971075};
    /**
     * One element, read with STYLEABLE_108_INDEX_0. It equals index 1 of STYLEABLE_34.
     */
    public static final int[] STYLEABLE_108 = {2130969450};
    public static final int STYLEABLE_108_INDEX_0=0;
    public static final int[] STYLEABLE_109 = {2130969504, 2130971067};
    public static final int[] STYLEABLE_110 = {2130969584, 2130969591};
    /**
     * Twelve ids, and the only constant declared for it is STYLEABLE_111_INDEX_0, which reads
     * 16842948.
     */
    public static final int[] STYLEABLE_111 = {16842948, 16842987, 16842993, 2130969125, 2130969126, 2130969127,
            2130969128, 2130969129, 2130969309, 2130969662, 2130969739, 2130969758};
    public static final int STYLEABLE_111_INDEX_0=0;
    public static final int[] STYLEABLE_112 = {2130969254};
    /**
     * One element, read with STYLEABLE_113_INDEX_0.
     */
    public static final int[] STYLEABLE_113 = {2130968700};
    public static final int STYLEABLE_113_INDEX_0=0;
    /**
     * Thirteen ids, with no constants.
     */
    public static final int[] STYLEABLE_114 = {16842804, 16843087, 16843088, 2130968668, 2130969017, 2130969020,
            2130969063, 2130969181, 2130969212, 2130969563, 2130970840, 2130970841, 2130970992};
    /**
     * Twenty-nine ids, with no constants.
     */
    public static final int[] STYLEABLE_115 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
            2130968633, 2130968634, 2130968649, 2130968658, 2130968668, 2130968835, 2130968948, 2130969019, 2130969186,
            2130969202, 2130969212, 2130969234, 2130969306, 2130969641, 2130969642, 2130969679, 2130969680, 2130969681,
            2130970847, 2130970856, 2130971062, 2130971076};
    /**
     * Ten ids, and the constants cover every position 0 through 9. STYLEABLE_116_INDEX_5 reads
     * 2130968984, because 2130968983 does not appear in this array.
     */
    public static final int[] STYLEABLE_116 = {2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968984,
            2130968985, 2130968986, 2130968987, 2130968988};
    public static final int STYLEABLE_116_INDEX_0=0;
    public static final int STYLEABLE_116_INDEX_1=1;
    public static final int STYLEABLE_116_INDEX_2=2;
    public static final int STYLEABLE_116_INDEX_3=3;
    public static final int STYLEABLE_116_INDEX_4=4;
    public static final int STYLEABLE_116_INDEX_5=5;
    public static final int STYLEABLE_116_INDEX_6=6;
    public static final int STYLEABLE_116_INDEX_7=7;
    public static final int STYLEABLE_116_INDEX_8=8;
    public static final int STYLEABLE_116_INDEX_9=9;
    /**
     * Eleven ids. Constants name positions 0 through 6, 9 and 10, and positions 7 and 8 hold
     * 2130969691 and 2130969699. STYLEABLE_117_INDEX_10 reads 2130970841.
     */
    public static final int[] STYLEABLE_117 = {2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970,
            2130968971, 2130969691, 2130969699, 2130970840, 2130970841};
    public static final int STYLEABLE_117_INDEX_0=0;
    public static final int STYLEABLE_117_INDEX_1=1;
    public static final int STYLEABLE_117_INDEX_2=2;
    public static final int STYLEABLE_117_INDEX_3=3;
    public static final int STYLEABLE_117_INDEX_4=4;
    public static final int STYLEABLE_117_INDEX_5=5;
    public static final int STYLEABLE_117_INDEX_6=6;
    public static final int STYLEABLE_117_INDEX_9=9;
    public static final int STYLEABLE_117_INDEX_10=10;
    /**
     * Eight ids. Constants name only positions 2 through 6. STYLEABLE_118_INDEX_6 reads
     * 2130969691, while index 7 holds 2130969699.
     */
    public static final int[] STYLEABLE_118 = {16843039, 16843040, 16843840, 2130968668, 2130968695, 2130968977,
            2130969691, 2130969699};
    public static final int STYLEABLE_118_INDEX_2=2;
    public static final int STYLEABLE_118_INDEX_3=3;
    public static final int STYLEABLE_118_INDEX_4=4;
    public static final int STYLEABLE_118_INDEX_5=5;
    public static final int STYLEABLE_118_INDEX_6=6;
    /**
     * Thirty ids with no constants; valid indexes are 0 through 29.
     */
    public static final int[] STYLEABLE_119 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969200, 2130969201,
            2130969295, 2130969296, 2130969505, 2130970965, 2130970966, 2130970967, 2130970972, 2130970973, 2130970974,
            2130970978, 2130970979, 2130970980, 2130970981, 2130970982, 2130970986, 2130970987, 2130970988, 2130971024,
            2130971025, 2130971026, 2130971031, 2130971032, 2130971033};
    public static final int[] STYLEABLE_120 = {2130969736, 2130969737, 2130969738};
    /**
     * Ten ids, and the constants cover every position 0 through 9. STYLEABLE_121_INDEX_7 reads
     * 2130969487.
     */
    public static final int[] STYLEABLE_121 = {16843039, 2130968613, 2130968637, 2130968665, 2130968668, 2130968669,
            2130969063, 2130969487, 2130969691, 2130969699};
    public static final int STYLEABLE_121_INDEX_0=0;
    public static final int STYLEABLE_121_INDEX_1=1;
    public static final int STYLEABLE_121_INDEX_2=2;
    public static final int STYLEABLE_121_INDEX_3=3;
    public static final int STYLEABLE_121_INDEX_4=4;
    public static final int STYLEABLE_121_INDEX_5=5;
    public static final int STYLEABLE_121_INDEX_6=6;
    public static final int STYLEABLE_121_INDEX_7=7;
    public static final int STYLEABLE_121_INDEX_8=8;
    public static final int STYLEABLE_121_INDEX_9=9;
    /**
     * Five ids, with no constants.
     */
    public static final int[] STYLEABLE_122 = {16842930, 16843126, 16843131, 16843362, 2130969627};
    public static final int[] STYLEABLE_123 = {16842960, 2130968956};
    /**
     * Same contents as STYLEABLE_8, but a separate array object.
     */
    public static final int[] STYLEABLE_124 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * One element, 16843161, which also appears in STYLEABLE_9 and STYLEABLE_10.
     */
    public static final int[] STYLEABLE_125 = {16843161};
    public static final int[] STYLEABLE_126 = {2130969021};
    /**
     * Fourteen ids, with no constants.
     */
    public static final int[] STYLEABLE_127 = {16843044, 16843045, 16843074, 2130969712, 2130969751, 2130970859,
            2130970860, 2130970862, 2130970975, 2130970976, 2130970977, 2130971023, 2130971035, 2130971036};
    /**
     * One element, read with STYLEABLE_128_INDEX_0.
     */
    public static final int[] STYLEABLE_128 = {2130971063};
    public static final int STYLEABLE_128_INDEX_0=0;
    /**
     * Three ids, all below two billion, each named by a constant. STYLEABLE_129_INDEX_1 reads
     * 16842994.
     */
    public static final int[] STYLEABLE_129 = {16842754, 16842994, 16843087};
    public static final int STYLEABLE_129_INDEX_0=0;
    public static final int STYLEABLE_129_INDEX_1=1;
    public static final int STYLEABLE_129_INDEX_2=2;
    /**
     * Holds 27 ids, and the constants cover every position 0 through 26. Because the values skip
     * 2130970885 and 2130970888, STYLEABLE_130_INDEX_22 reads 2130970886 and INDEX_26 reads
     * 2130970891.
     */
    public static final int[] STYLEABLE_130 = {2130970863, 2130970864, 2130970865, 2130970866, 2130970867, 2130970868,
            2130970869, 2130970870, 2130970871, 2130970872, 2130970873, 2130970874, 2130970875, 2130970876, 2130970877,
            2130970878, 2130970879, 2130970880, 2130970881, 2130970882, 2130970883, 2130970884, 2130970886, 2130970887,
            2130970889, 2130970890, 2130970891};
    public static final int STYLEABLE_130_INDEX_0=0;
    public static final int STYLEABLE_130_INDEX_1=1;
    public static final int STYLEABLE_130_INDEX_2=2;
    public static final int STYLEABLE_130_INDEX_3=3;
    public static final int STYLEABLE_130_INDEX_4=4;
    public static final int STYLEABLE_130_INDEX_5=5;
    public static final int STYLEABLE_130_INDEX_6=6;
    public static final int STYLEABLE_130_INDEX_7=7;
    public static final int STYLEABLE_130_INDEX_8=8;
    public static final int STYLEABLE_130_INDEX_9=9;
    public static final int STYLEABLE_130_INDEX_10=10;
    public static final int STYLEABLE_130_INDEX_11=11;
    public static final int STYLEABLE_130_INDEX_12=12;
    public static final int STYLEABLE_130_INDEX_13=13;
    public static final int STYLEABLE_130_INDEX_14=14;
    public static final int STYLEABLE_130_INDEX_15=15;
    public static final int STYLEABLE_130_INDEX_16=16;
    public static final int STYLEABLE_130_INDEX_17=17;
    public static final int STYLEABLE_130_INDEX_18=18;
    public static final int STYLEABLE_130_INDEX_19=19;
    public static final int STYLEABLE_130_INDEX_20=20;
    public static final int STYLEABLE_130_INDEX_21=21;
    public static final int STYLEABLE_130_INDEX_22=22;
    public static final int STYLEABLE_130_INDEX_23=23;
    public static final int STYLEABLE_130_INDEX_24=24;
    public static final int STYLEABLE_130_INDEX_25=25;
    public static final int STYLEABLE_130_INDEX_26=26;
    /**
     * Sixteen ids. Constants name positions 0 through 10, 12 and 14. STYLEABLE_131_INDEX_12 reads
     * 2130969169 and INDEX_14 reads 2130970898; positions 11, 13 and 15 can be reached only with
     * literal indexes.
     */
    public static final int[] STYLEABLE_131 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969169, 2130969178, 2130970898, 2130970953};
    public static final int STYLEABLE_131_INDEX_0=0;
    public static final int STYLEABLE_131_INDEX_1=1;
    public static final int STYLEABLE_131_INDEX_2=2;
    public static final int STYLEABLE_131_INDEX_3=3;
    public static final int STYLEABLE_131_INDEX_4=4;
    public static final int STYLEABLE_131_INDEX_5=5;
    public static final int STYLEABLE_131_INDEX_6=6;
    public static final int STYLEABLE_131_INDEX_7=7;
    public static final int STYLEABLE_131_INDEX_8=8;
    public static final int STYLEABLE_131_INDEX_9=9;
    public static final int STYLEABLE_131_INDEX_10=10;
    public static final int STYLEABLE_131_INDEX_12=12;
    public static final int STYLEABLE_131_INDEX_14=14;
    /**
     * One element, read with STYLEABLE_132_INDEX_0.
     */
    public static final int[] STYLEABLE_132 = {2130970948};
    public static final int STYLEABLE_132_INDEX_0=0;
    /**
     * The largest indexed array: 74 ids. Constants name every position 0 through 73 except 62 and
     * 63, which hold 2130969691 and 2130969699. STYLEABLE_133_INDEX_61 reads 2130969632, and
     * INDEX_73 reads the last element, 2130970855.
     */
    public static final int[] STYLEABLE_133 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
            2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724,
            2130968725, 2130968726, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968997,
            2130968998, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076,
            2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969089, 2130969090, 2130969099,
            2130969206, 2130969207, 2130969208, 2130969209, 2130969217, 2130969218, 2130969219, 2130969220, 2130969596,
            2130969597, 2130969598, 2130969599, 2130969600, 2130969612, 2130969613, 2130969614, 2130969630, 2130969631,
            2130969632, 2130969691, 2130969699, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766,
            2130969767, 2130970853, 2130970854, 2130970855};
    public static final int STYLEABLE_133_INDEX_0=0;
    public static final int STYLEABLE_133_INDEX_1=1;
    public static final int STYLEABLE_133_INDEX_2=2;
    public static final int STYLEABLE_133_INDEX_3=3;
    public static final int STYLEABLE_133_INDEX_4=4;
    public static final int STYLEABLE_133_INDEX_5=5;
    public static final int STYLEABLE_133_INDEX_6=6;
    public static final int STYLEABLE_133_INDEX_7=7;
    public static final int STYLEABLE_133_INDEX_8=8;
    public static final int STYLEABLE_133_INDEX_9=9;
    public static final int STYLEABLE_133_INDEX_10=10;
    public static final int STYLEABLE_133_INDEX_11=11;
    public static final int STYLEABLE_133_INDEX_12=12;
    public static final int STYLEABLE_133_INDEX_13=13;
    public static final int STYLEABLE_133_INDEX_14=14;
    public static final int STYLEABLE_133_INDEX_15=15;
    public static final int STYLEABLE_133_INDEX_16=16;
    public static final int STYLEABLE_133_INDEX_17=17;
    public static final int STYLEABLE_133_INDEX_18=18;
    public static final int STYLEABLE_133_INDEX_19=19;
    public static final int STYLEABLE_133_INDEX_20=20;
    public static final int STYLEABLE_133_INDEX_21=21;
    public static final int STYLEABLE_133_INDEX_22=22;
    public static final int STYLEABLE_133_INDEX_23=23;
    public static final int STYLEABLE_133_INDEX_24=24;
    public static final int STYLEABLE_133_INDEX_25=25;
    public static final int STYLEABLE_133_INDEX_26=26;
    public static final int STYLEABLE_133_INDEX_27=27;
    public static final int STYLEABLE_133_INDEX_28=28;
    public static final int STYLEABLE_133_INDEX_29=29;
    public static final int STYLEABLE_133_INDEX_30=30;
    public static final int STYLEABLE_133_INDEX_31=31;
    public static final int STYLEABLE_133_INDEX_32=32;
    public static final int STYLEABLE_133_INDEX_33=33;
    public static final int STYLEABLE_133_INDEX_34=34;
    public static final int STYLEABLE_133_INDEX_35=35;
    public static final int STYLEABLE_133_INDEX_36=36;
    public static final int STYLEABLE_133_INDEX_37=37;
    public static final int STYLEABLE_133_INDEX_38=38;
    public static final int STYLEABLE_133_INDEX_39=39;
    public static final int STYLEABLE_133_INDEX_40=40;
    public static final int STYLEABLE_133_INDEX_41=41;
    public static final int STYLEABLE_133_INDEX_42=42;
    public static final int STYLEABLE_133_INDEX_43=43;
    public static final int STYLEABLE_133_INDEX_44=44;
    public static final int STYLEABLE_133_INDEX_45=45;
    public static final int STYLEABLE_133_INDEX_46=46;
    public static final int STYLEABLE_133_INDEX_47=47;
    public static final int STYLEABLE_133_INDEX_48=48;
    public static final int STYLEABLE_133_INDEX_49=49;
    public static final int STYLEABLE_133_INDEX_50=50;
    public static final int STYLEABLE_133_INDEX_51=51;
    public static final int STYLEABLE_133_INDEX_52=52;
    public static final int STYLEABLE_133_INDEX_53=53;
    public static final int STYLEABLE_133_INDEX_54=54;
    public static final int STYLEABLE_133_INDEX_55=55;
    public static final int STYLEABLE_133_INDEX_56=56;
    public static final int STYLEABLE_133_INDEX_57=57;
    public static final int STYLEABLE_133_INDEX_58=58;
    public static final int STYLEABLE_133_INDEX_59=59;
    public static final int STYLEABLE_133_INDEX_60=60;
    public static final int STYLEABLE_133_INDEX_61=61;
    public static final int STYLEABLE_133_INDEX_64=64;
    public static final int STYLEABLE_133_INDEX_65=65;
    public static final int STYLEABLE_133_INDEX_66=66;
    public static final int STYLEABLE_133_INDEX_67=67;
    public static final int STYLEABLE_133_INDEX_68=68;
    public static final int STYLEABLE_133_INDEX_69=69;
    public static final int STYLEABLE_133_INDEX_70=70;
    public static final int STYLEABLE_133_INDEX_71=71;
    public static final int STYLEABLE_133_INDEX_72=72;
    public static final int STYLEABLE_133_INDEX_73=73;
    /**
     * Three ids, each named by a constant. STYLEABLE_134_INDEX_0 reads 16842804.
     */
    public static final int[] STYLEABLE_134 = {16842804, 2130969077, 2130969078};
    public static final int STYLEABLE_134_INDEX_0=0;
    public static final int STYLEABLE_134_INDEX_1=1;
    public static final int STYLEABLE_134_INDEX_2=2;
    /**
     * Thirty ids, with no constants.
     */
    public static final int[] STYLEABLE_135 = {16842927, 16843072, 2130968735, 2130968843, 2130968844, 2130968959,
            2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969412, 2130969414, 2130969488, 2130969497,
            2130969561, 2130969562, 2130969627, 2130970848, 2130970850, 2130970851, 2130970994, 2130970998, 2130970999,
            2130971000, 2130971001, 2130971002, 2130971003, 2130971005, 2130971006};
    /**
     * Nine ids, with no constants.
     */
    public static final int[] STYLEABLE_136 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130968668, 2130969709};
    /**
     * Twelve ids, all but the last below two billion.
     */
    public static final int[] STYLEABLE_137 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130971037};
    /**
     * Eleven ids, with no constants.
     */
    public static final int[] STYLEABLE_138 = {16842960, 2130968655, 2130968952, 2130968953, 2130969058, 2130969308,
            2130969550, 2130969601, 2130969759, 2130971038, 2130971040};
    /**
     * Five ids. Element 0 repeats 2130968956, which is index 1 of STYLEABLE_123.
     */
    public static final int[] STYLEABLE_139 = {2130968956, 2130969654, 2130969655, 2130969656, 2130969657};
    /**
     * Five ids, with no constants.
     */
    public static final int[] STYLEABLE_140 = {16842752, 16842970, 2130969586, 2130969589, 2130970963};
    /**
     * Three ids. 2130968668 at index 1 is a value shared with many arrays here.
     */
    public static final int[] STYLEABLE_141 = {16842964, 2130968668, 2130968669};
    /**
     * One element, 16842948, which is also element 0 of STYLEABLE_39 and STYLEABLE_111.
     */
    public static final int[] STYLEABLE_142 = {16842948};
    /**
     * Three ids, all below two billion, at indexes 0 through 2.
     */
    public static final int[] STYLEABLE_143 = {16842960, 16842994, 16842995};
}
