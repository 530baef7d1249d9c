/*
 * Holds fixed integer tables of attribute ids and named positions into them, with no methods and
 * no instance state. Each STYLEABLE_ARRAY_n is a public static final int array, and each
 * STYLEABLE_ARRAY_n_INDEX_k constant equals k and names slot k of that same array n, so a reader
 * takes STYLEABLE_ARRAY_n[STYLEABLE_ARRAY_n_INDEX_k] to reach one id. Only some slots have a
 * constant; the rest are reachable only by a literal index. The constants are compile-time values,
 * so code that uses them keeps the number k and not a link back to this class.
 */
package android.support.v7.resources;

// Attribute id sets for styled views, followed by the positions of single attributes within them.
public final class StyleableIds
{
    /**
     * These constants index STYLEABLE_ARRAY_1, which has 29 entries, so 0 through 28 are the valid
     * slots and 28 is the last one. Only 18 of those slots are named. For example, INDEX_27 is 27,
     * and STYLEABLE_ARRAY_1[27] is 2130969112.
     */
    static final public int STYLEABLE_ARRAY_1_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_1_INDEX_1 = 1;
    static final public int STYLEABLE_ARRAY_1_INDEX_2 = 2;
    static final public int STYLEABLE_ARRAY_1_INDEX_3 = 3;
    static final public int STYLEABLE_ARRAY_1_INDEX_7 = 7;
    static final public int STYLEABLE_ARRAY_1_INDEX_9 = 9;
    static final public int STYLEABLE_ARRAY_1_INDEX_10 = 10;
    static final public int STYLEABLE_ARRAY_1_INDEX_12 = 12;
    static final public int STYLEABLE_ARRAY_1_INDEX_13 = 13;
    static final public int STYLEABLE_ARRAY_1_INDEX_14 = 14;
    static final public int STYLEABLE_ARRAY_1_INDEX_15 = 15;
    static final public int STYLEABLE_ARRAY_1_INDEX_17 = 17;
    static final public int STYLEABLE_ARRAY_1_INDEX_20 = 20;
    static final public int STYLEABLE_ARRAY_1_INDEX_22 = 22;
    static final public int STYLEABLE_ARRAY_1_INDEX_25 = 25;
    static final public int STYLEABLE_ARRAY_1_INDEX_26 = 26;
    static final public int STYLEABLE_ARRAY_1_INDEX_27 = 27;
    static final public int STYLEABLE_ARRAY_1_INDEX_28 = 28;

    /**
     * STYLEABLE_ARRAY_2 has one entry, so 0 is its only valid position.
     */
    static final public int STYLEABLE_ARRAY_2_INDEX_0 = 0;

    /**
     * STYLEABLE_ARRAY_3 also has a single entry, so index 0 is the whole table.
     */
    static final public int STYLEABLE_ARRAY_3_INDEX_0 = 0;

    /**
     * STYLEABLE_ARRAY_4 has six entries, and slot 1 has no name. Several of its ids also appear in
     * STYLEABLE_ARRAY_1, at different positions. For example, 2130968820 is slot 3 here but slot
     * 13 there, and 2130969122 is slot 5 here but slot 28 there. An index constant is valid only
     * with its own array.
     */
    static final public int STYLEABLE_ARRAY_4_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_4_INDEX_2 = 2;
    static final public int STYLEABLE_ARRAY_4_INDEX_3 = 3;
    static final public int STYLEABLE_ARRAY_4_INDEX_4 = 4;
    static final public int STYLEABLE_ARRAY_4_INDEX_5 = 5;

    /**
     * All seven slots of STYLEABLE_ARRAY_5 are named, from 0 to 6.
     */
    static final public int STYLEABLE_ARRAY_5_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_5_INDEX_1 = 1;
    static final public int STYLEABLE_ARRAY_5_INDEX_2 = 2;
    static final public int STYLEABLE_ARRAY_5_INDEX_3 = 3;
    static final public int STYLEABLE_ARRAY_5_INDEX_4 = 4;
    static final public int STYLEABLE_ARRAY_5_INDEX_5 = 5;
    static final public int STYLEABLE_ARRAY_5_INDEX_6 = 6;

    /**
     * STYLEABLE_ARRAY_6 has four entries, but only slots 1 to 3 are named. Slot 0 holds 16843033
     * and is reachable only as a literal 0.
     */
    static final public int STYLEABLE_ARRAY_6_INDEX_1 = 1;
    static final public int STYLEABLE_ARRAY_6_INDEX_2 = 2;
    static final public int STYLEABLE_ARRAY_6_INDEX_3 = 3;

    /**
     * STYLEABLE_ARRAY_7 has four entries, and each one, from 0 to 3, has a constant.
     */
    static final public int STYLEABLE_ARRAY_7_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_7_INDEX_1 = 1;
    static final public int STYLEABLE_ARRAY_7_INDEX_2 = 2;
    static final public int STYLEABLE_ARRAY_7_INDEX_3 = 3;

    /**
     * STYLEABLE_ARRAY_8 has seven entries, all named from 0 to 6.
     */
    static final public int STYLEABLE_ARRAY_8_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_8_INDEX_1 = 1;
    static final public int STYLEABLE_ARRAY_8_INDEX_2 = 2;
    static final public int STYLEABLE_ARRAY_8_INDEX_3 = 3;
    static final public int STYLEABLE_ARRAY_8_INDEX_4 = 4;
    static final public int STYLEABLE_ARRAY_8_INDEX_5 = 5;
    static final public int STYLEABLE_ARRAY_8_INDEX_6 = 6;

    /**
     * STYLEABLE_ARRAY_9 has eight entries, but only slots 1 to 5 are named. Slots 0, 6 and 7 have
     * no constant, so the highest named index here is below the array's last position.
     */
    static final public int STYLEABLE_ARRAY_9_INDEX_1 = 1;
    static final public int STYLEABLE_ARRAY_9_INDEX_2 = 2;
    static final public int STYLEABLE_ARRAY_9_INDEX_3 = 3;
    static final public int STYLEABLE_ARRAY_9_INDEX_4 = 4;
    static final public int STYLEABLE_ARRAY_9_INDEX_5 = 5;

    /**
     * STYLEABLE_ARRAY_10 is the largest table, with 119 entries, so 118 is its last valid slot.
     * For example, INDEX_79 reaches 2130968964 and INDEX_109 reaches 2130969148. Slots 109 to 118
     * are named as a run; apart from 0, 1 and 79, the other slots have no name.
     */
    static final public int STYLEABLE_ARRAY_10_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_10_INDEX_1 = 1;
    static final public int STYLEABLE_ARRAY_10_INDEX_79 = 79;
    static final public int STYLEABLE_ARRAY_10_INDEX_109 = 109;
    static final public int STYLEABLE_ARRAY_10_INDEX_110 = 110;
    static final public int STYLEABLE_ARRAY_10_INDEX_111 = 111;
    static final public int STYLEABLE_ARRAY_10_INDEX_112 = 112;
    static final public int STYLEABLE_ARRAY_10_INDEX_113 = 113;
    static final public int STYLEABLE_ARRAY_10_INDEX_114 = 114;
    static final public int STYLEABLE_ARRAY_10_INDEX_115 = 115;
    static final public int STYLEABLE_ARRAY_10_INDEX_116 = 116;
    static final public int STYLEABLE_ARRAY_10_INDEX_117 = 117;
    static final public int STYLEABLE_ARRAY_10_INDEX_118 = 118;

    /**
     * STYLEABLE_ARRAY_11 has a single entry at 0.
     */
    static final public int STYLEABLE_ARRAY_11_INDEX_0 = 0;

    /**
     * STYLEABLE_ARRAY_12 and STYLEABLE_ARRAY_13 each have three entries, and every slot from 0 to
     * 2 is named.
     */
    static final public int STYLEABLE_ARRAY_12_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_12_INDEX_1 = 1;
    static final public int STYLEABLE_ARRAY_12_INDEX_2 = 2;

    static final public int STYLEABLE_ARRAY_13_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_13_INDEX_1 = 1;
    static final public int STYLEABLE_ARRAY_13_INDEX_2 = 2;

    /**
     * All nine slots of STYLEABLE_ARRAY_14 are named, from 0 to 8.
     */
    static final public int STYLEABLE_ARRAY_14_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_14_INDEX_1 = 1;
    static final public int STYLEABLE_ARRAY_14_INDEX_2 = 2;
    static final public int STYLEABLE_ARRAY_14_INDEX_3 = 3;
    static final public int STYLEABLE_ARRAY_14_INDEX_4 = 4;
    static final public int STYLEABLE_ARRAY_14_INDEX_5 = 5;
    static final public int STYLEABLE_ARRAY_14_INDEX_6 = 6;
    static final public int STYLEABLE_ARRAY_14_INDEX_7 = 7;
    static final public int STYLEABLE_ARRAY_14_INDEX_8 = 8;

    /**
     * STYLEABLE_ARRAY_15 has four entries, and only the first and last are named. Slots 1 and 2
     * need literal indexes.
     */
    static final public int STYLEABLE_ARRAY_15_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_15_INDEX_3 = 3;

    /**
     * STYLEABLE_ARRAY_16 has two entries, and both are named.
     */
    static final public int STYLEABLE_ARRAY_16_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_16_INDEX_1 = 1;

    /**
     * STYLEABLE_ARRAY_17 has six entries, named from 0 to 5.
     */
    static final public int STYLEABLE_ARRAY_17_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_17_INDEX_1 = 1;
    static final public int STYLEABLE_ARRAY_17_INDEX_2 = 2;
    static final public int STYLEABLE_ARRAY_17_INDEX_3 = 3;
    static final public int STYLEABLE_ARRAY_17_INDEX_4 = 4;
    static final public int STYLEABLE_ARRAY_17_INDEX_5 = 5;

    /**
     * STYLEABLE_ARRAY_18 has 23 entries, and each slot from 0 to 22 is named. The count of
     * constants must follow any change in the array's length.
     */
    static final public int STYLEABLE_ARRAY_18_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_18_INDEX_1 = 1;
    static final public int STYLEABLE_ARRAY_18_INDEX_2 = 2;
    static final public int STYLEABLE_ARRAY_18_INDEX_3 = 3;
    static final public int STYLEABLE_ARRAY_18_INDEX_4 = 4;
    static final public int STYLEABLE_ARRAY_18_INDEX_5 = 5;
    static final public int STYLEABLE_ARRAY_18_INDEX_6 = 6;
    static final public int STYLEABLE_ARRAY_18_INDEX_7 = 7;
    static final public int STYLEABLE_ARRAY_18_INDEX_8 = 8;
    static final public int STYLEABLE_ARRAY_18_INDEX_9 = 9;
    static final public int STYLEABLE_ARRAY_18_INDEX_10 = 10;
    static final public int STYLEABLE_ARRAY_18_INDEX_11 = 11;
    static final public int STYLEABLE_ARRAY_18_INDEX_12 = 12;
    static final public int STYLEABLE_ARRAY_18_INDEX_13 = 13;
    static final public int STYLEABLE_ARRAY_18_INDEX_14 = 14;
    static final public int STYLEABLE_ARRAY_18_INDEX_15 = 15;
    static final public int STYLEABLE_ARRAY_18_INDEX_16 = 16;
    static final public int STYLEABLE_ARRAY_18_INDEX_17 = 17;
    static final public int STYLEABLE_ARRAY_18_INDEX_18 = 18;
    static final public int STYLEABLE_ARRAY_18_INDEX_19 = 19;
    static final public int STYLEABLE_ARRAY_18_INDEX_20 = 20;
    static final public int STYLEABLE_ARRAY_18_INDEX_21 = 21;
    static final public int STYLEABLE_ARRAY_18_INDEX_22 = 22;

    /**
     * STYLEABLE_ARRAY_19 has nine entries, and only slots 1, 5, 7 and 8 are named. Slot 8 is the
     * last entry, 2130969060.
     */
    static final public int STYLEABLE_ARRAY_19_INDEX_1 = 1;
    static final public int STYLEABLE_ARRAY_19_INDEX_5 = 5;
    static final public int STYLEABLE_ARRAY_19_INDEX_7 = 7;
    static final public int STYLEABLE_ARRAY_19_INDEX_8 = 8;

    /**
     * STYLEABLE_ARRAY_20 has three entries, named from 0 to 2. STYLEABLE_ARRAY_21 has two entries,
     * named 0 and 1.
     */
    static final public int STYLEABLE_ARRAY_20_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_20_INDEX_1 = 1;
    static final public int STYLEABLE_ARRAY_20_INDEX_2 = 2;

    static final public int STYLEABLE_ARRAY_21_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_21_INDEX_1 = 1;

    /**
     * STYLEABLE_ARRAY_22 has five entries, and all are named.
     */
    static final public int STYLEABLE_ARRAY_22_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_22_INDEX_1 = 1;
    static final public int STYLEABLE_ARRAY_22_INDEX_2 = 2;
    static final public int STYLEABLE_ARRAY_22_INDEX_3 = 3;
    static final public int STYLEABLE_ARRAY_22_INDEX_4 = 4;

    /**
     * STYLEABLE_ARRAY_23 has 13 entries. Slots 1 and 6 to 9 have no constant, and slot 12, the
     * last, is named.
     */
    static final public int STYLEABLE_ARRAY_23_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_23_INDEX_2 = 2;
    static final public int STYLEABLE_ARRAY_23_INDEX_3 = 3;
    static final public int STYLEABLE_ARRAY_23_INDEX_4 = 4;
    static final public int STYLEABLE_ARRAY_23_INDEX_5 = 5;
    static final public int STYLEABLE_ARRAY_23_INDEX_10 = 10;
    static final public int STYLEABLE_ARRAY_23_INDEX_11 = 11;
    static final public int STYLEABLE_ARRAY_23_INDEX_12 = 12;

    /**
     * STYLEABLE_ARRAY_24 has 29 entries, and every slot except 1 is named up to 28. Slot 1 holds
     * 16843072.
     */
    static final public int STYLEABLE_ARRAY_24_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_24_INDEX_2 = 2;
    static final public int STYLEABLE_ARRAY_24_INDEX_3 = 3;
    static final public int STYLEABLE_ARRAY_24_INDEX_4 = 4;
    static final public int STYLEABLE_ARRAY_24_INDEX_5 = 5;
    static final public int STYLEABLE_ARRAY_24_INDEX_6 = 6;
    static final public int STYLEABLE_ARRAY_24_INDEX_7 = 7;
    static final public int STYLEABLE_ARRAY_24_INDEX_8 = 8;
    static final public int STYLEABLE_ARRAY_24_INDEX_9 = 9;
    static final public int STYLEABLE_ARRAY_24_INDEX_10 = 10;
    static final public int STYLEABLE_ARRAY_24_INDEX_11 = 11;
    static final public int STYLEABLE_ARRAY_24_INDEX_12 = 12;
    static final public int STYLEABLE_ARRAY_24_INDEX_13 = 13;
    static final public int STYLEABLE_ARRAY_24_INDEX_14 = 14;
    static final public int STYLEABLE_ARRAY_24_INDEX_15 = 15;
    static final public int STYLEABLE_ARRAY_24_INDEX_16 = 16;
    static final public int STYLEABLE_ARRAY_24_INDEX_17 = 17;
    static final public int STYLEABLE_ARRAY_24_INDEX_18 = 18;
    static final public int STYLEABLE_ARRAY_24_INDEX_19 = 19;
    static final public int STYLEABLE_ARRAY_24_INDEX_20 = 20;
    static final public int STYLEABLE_ARRAY_24_INDEX_21 = 21;
    static final public int STYLEABLE_ARRAY_24_INDEX_22 = 22;
    static final public int STYLEABLE_ARRAY_24_INDEX_23 = 23;
    static final public int STYLEABLE_ARRAY_24_INDEX_24 = 24;
    static final public int STYLEABLE_ARRAY_24_INDEX_25 = 25;
    static final public int STYLEABLE_ARRAY_24_INDEX_26 = 26;
    static final public int STYLEABLE_ARRAY_24_INDEX_27 = 27;
    static final public int STYLEABLE_ARRAY_24_INDEX_28 = 28;

    /**
     * STYLEABLE_ARRAY_25 has five entries, and only the first and last are named.
     */
    static final public int STYLEABLE_ARRAY_25_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_25_INDEX_4 = 4;

    /**
     * STYLEABLE_ARRAY_26 and STYLEABLE_ARRAY_27 each have three entries, and every slot is named.
     */
    static final public int STYLEABLE_ARRAY_26_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_26_INDEX_1 = 1;
    static final public int STYLEABLE_ARRAY_26_INDEX_2 = 2;

    static final public int STYLEABLE_ARRAY_27_INDEX_0 = 0;
    static final public int STYLEABLE_ARRAY_27_INDEX_1 = 1;
    static final public int STYLEABLE_ARRAY_27_INDEX_2 = 2;

    /**
     * Each table lists its ids in ascending numeric order, with no repeats inside one table.
     * Adding an id in the middle moves every later id up one slot. Every INDEX constant above that
     * slot then points at a different id unless it is renumbered. The array reference is final,
     * but its elements can still be written by any code, and that would change what every index
     * lookup returns.
     */
    static public final int STYLEABLE_ARRAY_1[] = {
        2130968640, 2130968641, 2130968642, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740,
        2130968741, 2130968753, 2130968760, 2130968761, 2130968774, 2130968820, 2130968821, 2130968825,
        2130968826, 2130968827, 2130968834, 2130968843, 2130968928, 2130968956, 2130968976, 2130968980,
        2130968981, 2130969063, 2130969066, 2130969112, 2130969122
    };

    /**
     * 16842931 is the only entry here, and it is also slot 0 of STYLEABLE_ARRAY_15.
     */
    static public final int STYLEABLE_ARRAY_2[] = {
        16842931
    };

    static public final int STYLEABLE_ARRAY_3[] = {
        16843071
    };

    static public final int STYLEABLE_ARRAY_4[] = {
        2130968640, 2130968641, 2130968716, 2130968820, 2130969066, 2130969122
    };

    /**
     * The one smaller id sits at slot 0, ahead of the larger ones. This matches the ascending
     * order kept in every table.
     */
    static public final int STYLEABLE_ARRAY_5[] = {
        16842994, 2130968665, 2130968918, 2130968919, 2130968953, 2130969016, 2130969017
    };

    static public final int STYLEABLE_ARRAY_6[] = {
        16843033, 2130969024, 2130969110, 2130969111
    };

    static public final int STYLEABLE_ARRAY_7[] = {
        16843074, 2130969107, 2130969108, 2130969109
    };

    /**
     * Every id here falls in the smaller numeric range, and they are still kept in ascending
     * order.
     */
    static public final int STYLEABLE_ARRAY_8[] = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    static public final int STYLEABLE_ARRAY_9[] = {
        16842804, 2130968626, 2130968627, 2130968628, 2130968629, 2130968630, 2130968803, 2130969088
    };

    /**
     * The first two entries come from the smaller range, and the rest rise from 2130968576. That
     * is why INDEX_0 and INDEX_1 reach the two small ids.
     */
    static public final int STYLEABLE_ARRAY_10[] = {
        16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
        2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
        2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
        2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
        2130968609, 2130968613, 2130968614, 2130968615, 2130968616, 2130968625, 2130968655, 2130968658,
        2130968659, 2130968660, 2130968661, 2130968662, 2130968667, 2130968668, 2130968712, 2130968713,
        2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729,
        2130968730, 2130968732, 2130968744, 2130968758, 2130968759, 2130968762, 2130968764, 2130968769,
        2130968770, 2130968771, 2130968772, 2130968773, 2130968825, 2130968833, 2130968916, 2130968917,
        2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968964,
        2130968965, 2130968966, 2130968975, 2130968977, 2130968986, 2130968987, 2130968988, 2130968989,
        2130969002, 2130969008, 2130969009, 2130969010, 2130969021, 2130969022, 2130969070, 2130969089,
        2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969098,
        2130969100, 2130969125, 2130969126, 2130969128, 2130969129, 2130969148, 2130969149, 2130969150,
        2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157
    };

    static public final int STYLEABLE_ARRAY_11[] = {
        2130968618
    };

    static public final int STYLEABLE_ARRAY_12[] = {
        16843173, 16843551, 2130968619
    };

    static public final int STYLEABLE_ARRAY_13[] = {
        16843015, 2130968669, 2130968670
    };

    static public final int STYLEABLE_ARRAY_14[] = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968761, 2130968763, 2130968940, 2130969014
    };

    static public final int STYLEABLE_ARRAY_15[] = {
        16842931, 16842996, 16842997, 16843137
    };

    static public final int STYLEABLE_ARRAY_16[] = {
        16843436, 16843437
    };

    static public final int STYLEABLE_ARRAY_17[] = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Thirteen smaller ids come first, followed by ten larger ones, for 23 in all. This total
     * matches the named indexes 0 to 22.
     */
    static public final int STYLEABLE_ARRAY_18[] = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968608, 2130968620, 2130968735,
        2130968828, 2130968829, 2130968958, 2130969013, 2130969130
    };

    static public final int STYLEABLE_ARRAY_19[] = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130968978, 2130969060
    };

    static public final int STYLEABLE_ARRAY_20[] = {
        16843126, 16843465, 2130968959
    };

    static public final int STYLEABLE_ARRAY_21[] = {
        2130968960, 2130968963
    };

    static public final int STYLEABLE_ARRAY_22[] = {
        16842930, 16843126, 16843131, 16843362, 2130968976
    };

    static public final int STYLEABLE_ARRAY_23[] = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 2130968803, 2130969088
    };

    /**
     * The run 2130968736 to 2130968741 also appears in STYLEABLE_ARRAY_1. There it sits at slots 3
     * to 8, but here it sits at slots 5 to 10, because two smaller ids come first in this table.
     */
    static public final int STYLEABLE_ARRAY_24[] = {
        16842927, 16843072, 2130968664, 2130968717, 2130968718, 2130968736, 2130968737, 2130968738,
        2130968739, 2130968740, 2130968741, 2130968928, 2130968929, 2130968939, 2130968954, 2130968955,
        2130968976, 2130969063, 2130969064, 2130969065, 2130969112, 2130969114, 2130969115, 2130969116,
        2130969117, 2130969118, 2130969119, 2130969120, 2130969121
    };

    static public final int STYLEABLE_ARRAY_25[] = {
        16842752, 16842970, 2130968961, 2130968962, 2130969102
    };

    static public final int STYLEABLE_ARRAY_26[] = {
        16842964, 2130968643, 2130968644
    };

    static public final int STYLEABLE_ARRAY_27[] = {
        16842960, 16842994, 16842995
    };

    // Attribute sets that are built but never kept.
    static {
        {
            // Each braced block ends the scope of its local, so the next block can declare the
            // same name again without a clash.
            int[] unusedAttrs = {2130968778, 2130968836};
        }
        {
            int[] unusedAttrs = {2130968623, 2130968624, 2130968645, 2130968721, 2130968767, 2130968817, 2130969020, 2130969103};
        }
        {
            int[] unusedAttrs = {2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810};
        }
        {
            int[] unusedAttrs = {2130968802, 2130968811, 2130968812};
        }
        (new int[1])[0] = 2130969026;
        {
            // This list mixes both numeric ranges in ascending order, like the public tables. The
            // array is not stored in any field.
            int[] unusedAttrs = {16842970, 16843039, 16843296, 16843364, 2130968715, 2130968733, 2130968757, 2130968818, 2130968830,
                    2130968851, 2130968984, 2130968985, 2130968999, 2130969000, 2130969061, 2130969067, 2130969147};
        }
        {
            int[] unusedAttrs = {16843044, 16843045, 16843074, 2130969015, 2130969023, 2130969068, 2130969069, 2130969071,
                    2130969104, 2130969105, 2130969106, 2130969131, 2130969132, 2130969133};
        }
    }
}
