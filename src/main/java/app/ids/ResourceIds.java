/*
 * Static lookup data with no methods: int constants named INDEX_n_k whose value is n, and int
 * arrays named ATTRS_n_k whose length is n, as counting shows, for example 29 entries in
 * ATTRS_29_1 and 127 in ATTRS_127_1. The second number k only separates names that share n, so
 * INDEX_13_1 and INDEX_13_2 both equal 13 and are interchangeable as values. A caller reads an
 * entry as array[index], which works only when the index is below that array's length. Array
 * values come from two bands, near 16.8 million and near 2.13 billion, and are listed in ascending
 * order, so arrays that mix both put the smaller band first.
 */
package app.ids;

/**
 * Styleable attribute sets and the indices of attributes within them.
 */
public final class ResourceIds {
    /**
     * Each INDEX constant is a static final int set from a literal, so it is a compile-time
     * constant: the compiler copies its value into any class that uses it, and a change here
     * reaches that class only after it is recompiled. The value is a zero-based position, so 12
     * picks the thirteenth entry and fits only arrays of at least 13 entries; in ATTRS_13_1,
     * position 12 is its last entry, 2130968963.
     */
    public static final int INDEX_12_1 = 12;
    /**
     * A position of 36 needs an array of at least 37 entries. ATTRS_42_1 and the longer arrays
     * qualify, while ATTRS_35_1, whose last position is 34, would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int INDEX_36_1 = 36;
    /**
     * Position 9 in ATTRS_29_1 reads 2130969032, but in ATTRS_9_1 it is one past the end, because
     * that array's positions run from 0 to 8.
     */
    public static final int INDEX_9_1 = 9;
    /**
     * Position 5 is the last slot of a six-entry array such as ATTRS_6_1, where it reads
     * 2130969998, and one past the end of each five-entry ATTRS_5_k array.
     */
    public static final int INDEX_5_1 = 5;
    public static final int INDEX_13_1 = 13;
    /**
     * From 67 upward few arrays can be indexed: of the lengths in this class only ATTRS_72_1,
     * ATTRS_76_1, ATTRS_115_1, ATTRS_122_1, ATTRS_124_1 and ATTRS_127_1 exceed 67.
     */
    public static final int INDEX_67_1 = 67;
    /**
     * Same value as INDEX_13_1. As primitive ints the two compare equal with ==, so once the value
     * has been read nothing shows which name supplied it.
     */
    public static final int INDEX_13_2 = 13;
    public static final int INDEX_37_1 = 37;
    /**
     * Position 0 is the first entry and is in range for all arrays here except the two empty ones,
     * ATTRS_0_1 and ATTRS_0_2, where even index 0 throws.
     */
    public static final int INDEX_0_1 = 0;
    public static final int INDEX_0_2 = 0;
    public static final int INDEX_6_1 = 6;
    public static final int INDEX_14_1 = 14;
    public static final int INDEX_68_1 = 68;
    public static final int INDEX_14_2 = 14;
    public static final int INDEX_39_1 = 39;
    public static final int INDEX_0_3 = 0;
    public static final int INDEX_0_4 = 0;
    /**
     * Position 1 of ATTRS_2_2 holds 16843161, which is position 0 of ATTRS_4_1 and the only entry
     * of ATTRS_1_10. The same value therefore needs a different index in each array.
     */
    public static final int INDEX_1_1 = 1;
    public static final int INDEX_2_1 = 2;
    public static final int INDEX_7_1 = 7;
    public static final int INDEX_15_1 = 15;
    public static final int INDEX_69_1 = 69;
    public static final int INDEX_15_2 = 15;
    public static final int INDEX_40_1 = 40;
    public static final int INDEX_1_2 = 1;
    public static final int INDEX_1_3 = 1;
    public static final int INDEX_2_2 = 2;
    public static final int INDEX_3_1 = 3;
    public static final int INDEX_8_1 = 8;
    public static final int INDEX_16_1 = 16;
    public static final int INDEX_70_1 = 70;
    public static final int INDEX_16_2 = 16;
    public static final int INDEX_41_1 = 41;
    public static final int INDEX_2_3 = 2;
    public static final int INDEX_3_2 = 3;
    public static final int INDEX_4_1 = 4;
    public static final int INDEX_9_2 = 9;
    public static final int INDEX_17_1 = 17;
    /**
     * 71 is the largest INDEX value here. It is the last position of ATTRS_72_1 and also fits the
     * arrays of 76, 115, 122, 124 and 127 entries, but in ATTRS_76_1 it reads 2130969411, so what
     * it returns depends wholly on the array it is paired with.
     */
    public static final int INDEX_71_1 = 71;
    public static final int INDEX_17_2 = 17;
    public static final int INDEX_0_5 = 0;
    public static final int INDEX_3_3 = 3;
    public static final int INDEX_4_2 = 4;
    public static final int INDEX_5_2 = 5;
    public static final int INDEX_10_1 = 10;
    public static final int INDEX_18_1 = 18;
    public static final int INDEX_0_6 = 0;
    public static final int INDEX_18_2 = 18;
    public static final int INDEX_2_4 = 2;
    public static final int INDEX_0_7 = 0;
    public static final int INDEX_4_3 = 4;
    public static final int INDEX_6_2 = 6;
    public static final int INDEX_11_1 = 11;
    public static final int INDEX_19_1 = 19;
    public static final int INDEX_0_8 = 0;
    public static final int INDEX_1_4 = 1;
    public static final int INDEX_19_2 = 19;
    public static final int INDEX_0_9 = 0;
    public static final int INDEX_3_4 = 3;
    public static final int INDEX_1_5 = 1;
    public static final int INDEX_5_3 = 5;
    public static final int INDEX_7_2 = 7;
    public static final int INDEX_12_2 = 12;
    public static final int INDEX_20_1 = 20;
    public static final int INDEX_1_6 = 1;
    public static final int INDEX_2_5 = 2;
    public static final int INDEX_20_2 = 20;
    public static final int INDEX_1_7 = 1;
    public static final int INDEX_4_4 = 4;
    public static final int INDEX_2_6 = 2;
    public static final int INDEX_6_3 = 6;
    public static final int INDEX_8_2 = 8;
    public static final int INDEX_13_3 = 13;
    public static final int INDEX_21_1 = 21;
    public static final int INDEX_2_7 = 2;
    public static final int INDEX_3_5 = 3;
    public static final int INDEX_21_2 = 21;
    public static final int INDEX_2_8 = 2;
    public static final int INDEX_5_4 = 5;
    public static final int INDEX_3_6 = 3;
    public static final int INDEX_7_3 = 7;
    public static final int INDEX_9_3 = 9;
    public static final int INDEX_14_3 = 14;
    public static final int INDEX_22_1 = 22;
    public static final int INDEX_4_5 = 4;
    public static final int INDEX_23_1 = 23;
    public static final int INDEX_6_4 = 6;
    public static final int INDEX_8_3 = 8;
    public static final int INDEX_10_2 = 10;
    public static final int INDEX_15_3 = 15;
    public static final int INDEX_23_2 = 23;
    public static final int INDEX_5_5 = 5;
    public static final int INDEX_0_10 = 0;
    public static final int INDEX_9_4 = 9;
    public static final int INDEX_11_2 = 11;
    public static final int INDEX_16_3 = 16;
    /**
     * 24 equals the length of both ATTRS_24_1 and ATTRS_24_2, so it is out of range for both. The
     * shortest array it fits is ATTRS_25_1, where it reads the final entry, 2130970027.
     */
    public static final int INDEX_24_1 = 24;
    public static final int INDEX_0_11 = 0;
    public static final int INDEX_6_5 = 6;
    public static final int INDEX_1_8 = 1;
    public static final int INDEX_0_12 = 0;
    public static final int INDEX_0_13 = 0;
    public static final int INDEX_12_3 = 12;
    public static final int INDEX_17_3 = 17;
    public static final int INDEX_25_1 = 25;
    public static final int INDEX_1_9 = 1;
    public static final int INDEX_7_4 = 7;
    public static final int INDEX_1_10 = 1;
    public static final int INDEX_1_11 = 1;
    public static final int INDEX_0_14 = 0;
    public static final int INDEX_13_4 = 13;
    public static final int INDEX_18_3 = 18;
    public static final int INDEX_26_1 = 26;
    public static final int INDEX_2_9 = 2;
    public static final int INDEX_8_4 = 8;
    public static final int INDEX_3_7 = 3;
    public static final int INDEX_0_15 = 0;
    public static final int INDEX_2_10 = 2;
    public static final int INDEX_1_12 = 1;
    public static final int INDEX_14_4 = 14;
    public static final int INDEX_19_3 = 19;
    public static final int INDEX_27_1 = 27;
    public static final int INDEX_3_8 = 3;
    public static final int INDEX_9_5 = 9;
    public static final int INDEX_1_13 = 1;
    public static final int INDEX_0_16 = 0;
    public static final int INDEX_3_9 = 3;
    public static final int INDEX_2_11 = 2;
    public static final int INDEX_15_4 = 15;
    public static final int INDEX_20_3 = 20;
    public static final int INDEX_28_1 = 28;
    public static final int INDEX_4_6 = 4;
    public static final int INDEX_10_3 = 10;
    public static final int INDEX_2_12 = 2;
    public static final int INDEX_1_14 = 1;
    public static final int INDEX_4_7 = 4;
    public static final int INDEX_3_10 = 3;
    public static final int INDEX_16_4 = 16;
    public static final int INDEX_21_3 = 21;
    public static final int INDEX_29_1 = 29;
    public static final int INDEX_5_6 = 5;
    public static final int INDEX_11_3 = 11;
    public static final int INDEX_0_17 = 0;
    public static final int INDEX_2_13 = 2;
    public static final int INDEX_5_7 = 5;
    public static final int INDEX_4_8 = 4;
    public static final int INDEX_17_4 = 17;
    public static final int INDEX_22_2 = 22;
    public static final int INDEX_30_1 = 30;
    public static final int INDEX_6_6 = 6;
    public static final int INDEX_12_4 = 12;
    public static final int INDEX_1_15 = 1;
    public static final int INDEX_0_18 = 0;
    public static final int INDEX_3_11 = 3;
    public static final int INDEX_5_8 = 5;
    public static final int INDEX_18_4 = 18;
    public static final int INDEX_23_3 = 23;
    public static final int INDEX_31_1 = 31;
    public static final int INDEX_7_5 = 7;
    public static final int INDEX_13_5 = 13;
    public static final int INDEX_3_12 = 3;
    public static final int INDEX_1_16 = 1;
    public static final int INDEX_4_9 = 4;
    public static final int INDEX_0_19 = 0;
    public static final int INDEX_6_7 = 6;
    public static final int INDEX_19_4 = 19;
    public static final int INDEX_24_2 = 24;
    public static final int INDEX_32_1 = 32;
    public static final int INDEX_14_5 = 14;
    public static final int INDEX_4_10 = 4;
    public static final int INDEX_2_14 = 2;
    public static final int INDEX_5_9 = 5;
    public static final int INDEX_1_17 = 1;
    public static final int INDEX_7_6 = 7;
    public static final int INDEX_20_4 = 20;
    public static final int INDEX_25_2 = 25;
    public static final int INDEX_33_1 = 33;
    public static final int INDEX_15_5 = 15;
    public static final int INDEX_5_10 = 5;
    public static final int INDEX_3_13 = 3;
    public static final int INDEX_6_8 = 6;
    public static final int INDEX_2_15 = 2;
    public static final int INDEX_11_4 = 11;
    public static final int INDEX_21_4 = 21;
    public static final int INDEX_26_2 = 26;
    public static final int INDEX_34_1 = 34;
    public static final int INDEX_16_5 = 16;
    public static final int INDEX_6_9 = 6;
    public static final int INDEX_4_11 = 4;
    public static final int INDEX_7_7 = 7;
    public static final int INDEX_3_14 = 3;
    public static final int INDEX_12_5 = 12;
    public static final int INDEX_22_3 = 22;
    public static final int INDEX_35_1 = 35;
    public static final int INDEX_17_5 = 17;
    public static final int INDEX_7_8 = 7;
    public static final int INDEX_5_11 = 5;
    public static final int INDEX_8_5 = 8;
    public static final int INDEX_4_12 = 4;
    public static final int INDEX_23_4 = 23;
    public static final int INDEX_0_20 = 0;
    public static final int INDEX_36_2 = 36;
    public static final int INDEX_18_5 = 18;
    public static final int INDEX_8_6 = 8;
    public static final int INDEX_6_10 = 6;
    public static final int INDEX_9_6 = 9;
    public static final int INDEX_5_12 = 5;
    public static final int INDEX_0_21 = 0;
    public static final int INDEX_24_3 = 24;
    public static final int INDEX_1_18 = 1;
    public static final int INDEX_37_2 = 37;
    public static final int INDEX_19_5 = 19;
    public static final int INDEX_9_7 = 9;
    public static final int INDEX_7_9 = 7;
    public static final int INDEX_10_4 = 10;
    public static final int INDEX_6_11 = 6;
    public static final int INDEX_1_19 = 1;
    public static final int INDEX_0_22 = 0;
    public static final int INDEX_2_16 = 2;
    public static final int INDEX_38_1 = 38;
    public static final int INDEX_20_5 = 20;
    public static final int INDEX_10_5 = 10;
    public static final int INDEX_8_7 = 8;
    public static final int INDEX_11_5 = 11;
    public static final int INDEX_7_10 = 7;
    public static final int INDEX_2_17 = 2;
    public static final int INDEX_3_15 = 3;
    public static final int INDEX_39_2 = 39;
    public static final int INDEX_21_5 = 21;
    public static final int INDEX_11_6 = 11;
    public static final int INDEX_9_8 = 9;
    public static final int INDEX_12_6 = 12;
    public static final int INDEX_8_8 = 8;
    public static final int INDEX_3_16 = 3;
    public static final int INDEX_0_23 = 0;
    public static final int INDEX_4_13 = 4;
    public static final int INDEX_40_2 = 40;
    public static final int INDEX_12_7 = 12;
    public static final int INDEX_10_6 = 10;
    public static final int INDEX_15_6 = 15;
    public static final int INDEX_9_9 = 9;
    public static final int INDEX_4_14 = 4;
    public static final int INDEX_1_20 = 1;
    public static final int INDEX_5_13 = 5;
    public static final int INDEX_41_2 = 41;
    public static final int INDEX_1_21 = 1;
    public static final int INDEX_13_6 = 13;
    public static final int INDEX_11_7 = 11;
    public static final int INDEX_16_6 = 16;
    public static final int INDEX_10_7 = 10;
    public static final int INDEX_6_12 = 6;
    public static final int INDEX_2_18 = 2;
    public static final int INDEX_6_13 = 6;
    public static final int INDEX_42_1 = 42;
    public static final int INDEX_2_19 = 2;
    public static final int INDEX_14_6 = 14;
    public static final int INDEX_12_8 = 12;
    public static final int INDEX_11_8 = 11;
    public static final int INDEX_7_11 = 7;
    public static final int INDEX_3_17 = 3;
    public static final int INDEX_7_12 = 7;
    public static final int INDEX_43_1 = 43;
    public static final int INDEX_3_18 = 3;
    public static final int INDEX_15_7 = 15;
    public static final int INDEX_13_7 = 13;
    public static final int INDEX_0_24 = 0;
    public static final int INDEX_12_9 = 12;
    public static final int INDEX_8_9 = 8;
    public static final int INDEX_0_25 = 0;
    public static final int INDEX_4_15 = 4;
    public static final int INDEX_8_10 = 8;
    public static final int INDEX_44_1 = 44;
    public static final int INDEX_4_16 = 4;
    public static final int INDEX_16_7 = 16;
    public static final int INDEX_14_7 = 14;
    public static final int INDEX_13_8 = 13;
    public static final int INDEX_9_10 = 9;
    public static final int INDEX_5_14 = 5;
    public static final int INDEX_9_11 = 9;
    public static final int INDEX_45_1 = 45;
    public static final int INDEX_5_15 = 5;
    public static final int INDEX_17_6 = 17;
    public static final int INDEX_15_8 = 15;
    public static final int INDEX_14_8 = 14;
    public static final int INDEX_10_8 = 10;
    public static final int INDEX_6_14 = 6;
    public static final int INDEX_10_9 = 10;
    public static final int INDEX_46_1 = 46;
    public static final int INDEX_6_15 = 6;
    public static final int INDEX_18_6 = 18;
    public static final int INDEX_16_8 = 16;
    public static final int INDEX_15_9 = 15;
    public static final int INDEX_7_13 = 7;
    public static final int INDEX_12_10 = 12;
    public static final int INDEX_47_1 = 47;
    public static final int INDEX_7_14 = 7;
    public static final int INDEX_19_6 = 19;
    public static final int INDEX_17_7 = 17;
    public static final int INDEX_16_9 = 16;
    public static final int INDEX_0_26 = 0;
    public static final int INDEX_8_11 = 8;
    public static final int INDEX_14_9 = 14;
    public static final int INDEX_48_1 = 48;
    public static final int INDEX_8_12 = 8;
    public static final int INDEX_20_6 = 20;
    public static final int INDEX_18_7 = 18;
    public static final int INDEX_0_27 = 0;
    public static final int INDEX_19_7 = 19;
    public static final int INDEX_1_22 = 1;
    public static final int INDEX_9_12 = 9;
    public static final int INDEX_49_1 = 49;
    public static final int INDEX_0_28 = 0;
    public static final int INDEX_21_6 = 21;
    public static final int INDEX_19_8 = 19;
    public static final int INDEX_1_23 = 1;
    public static final int INDEX_20_7 = 20;
    public static final int INDEX_0_29 = 0;
    public static final int INDEX_2_20 = 2;
    public static final int INDEX_0_30 = 0;
    public static final int INDEX_50_1 = 50;
    public static final int INDEX_1_24 = 1;
    public static final int INDEX_22_4 = 22;
    public static final int INDEX_20_8 = 20;
    public static final int INDEX_2_21 = 2;
    public static final int INDEX_21_7 = 21;
    public static final int INDEX_1_25 = 1;
    public static final int INDEX_3_19 = 3;
    public static final int INDEX_51_1 = 51;
    public static final int INDEX_2_22 = 2;
    public static final int INDEX_23_5 = 23;
    public static final int INDEX_21_8 = 21;
    public static final int INDEX_4_17 = 4;
    public static final int INDEX_0_31 = 0;
    public static final int INDEX_52_1 = 52;
    public static final int INDEX_3_20 = 3;
    public static final int INDEX_0_32 = 0;
    public static final int INDEX_24_4 = 24;
    public static final int INDEX_22_5 = 22;
    public static final int INDEX_0_33 = 0;
    public static final int INDEX_0_34 = 0;
    public static final int INDEX_5_16 = 5;
    public static final int INDEX_1_26 = 1;
    public static final int INDEX_53_1 = 53;
    public static final int INDEX_4_18 = 4;
    public static final int INDEX_1_27 = 1;
    public static final int INDEX_25_3 = 25;
    public static final int INDEX_23_6 = 23;
    public static final int INDEX_1_28 = 1;
    public static final int INDEX_1_29 = 1;
    public static final int INDEX_6_16 = 6;
    public static final int INDEX_2_23 = 2;
    public static final int INDEX_54_1 = 54;
    public static final int INDEX_5_17 = 5;
    public static final int INDEX_2_24 = 2;
    public static final int INDEX_26_3 = 26;
    public static final int INDEX_2_25 = 2;
    public static final int INDEX_7_15 = 7;
    public static final int INDEX_3_21 = 3;
    public static final int INDEX_55_1 = 55;
    public static final int INDEX_6_17 = 6;
    public static final int INDEX_3_22 = 3;
    public static final int INDEX_27_2 = 27;
    public static final int INDEX_0_35 = 0;
    public static final int INDEX_3_23 = 3;
    public static final int INDEX_8_13 = 8;
    public static final int INDEX_4_19 = 4;
    public static final int INDEX_56_1 = 56;
    public static final int INDEX_7_16 = 7;
    public static final int INDEX_4_20 = 4;
    public static final int INDEX_28_2 = 28;
    public static final int INDEX_1_30 = 1;
    public static final int INDEX_0_36 = 0;
    public static final int INDEX_9_13 = 9;
    public static final int INDEX_0_37 = 0;
    public static final int INDEX_5_18 = 5;
    public static final int INDEX_57_1 = 57;
    public static final int INDEX_8_14 = 8;
    public static final int INDEX_5_19 = 5;
    public static final int INDEX_29_2 = 29;
    public static final int INDEX_1_31 = 1;
    public static final int INDEX_1_32 = 1;
    public static final int INDEX_6_18 = 6;
    public static final int INDEX_58_1 = 58;
    public static final int INDEX_6_19 = 6;
    public static final int INDEX_30_2 = 30;
    public static final int INDEX_2_26 = 2;
    public static final int INDEX_2_27 = 2;
    public static final int INDEX_7_17 = 7;
    public static final int INDEX_59_1 = 59;
    public static final int INDEX_7_18 = 7;
    public static final int INDEX_31_2 = 31;
    public static final int INDEX_3_24 = 3;
    public static final int INDEX_2_28 = 2;
    public static final int INDEX_0_38 = 0;
    public static final int INDEX_8_15 = 8;
    public static final int INDEX_62_1 = 62;
    public static final int INDEX_0_39 = 0;
    public static final int INDEX_8_16 = 8;
    public static final int INDEX_32_2 = 32;
    public static final int INDEX_4_21 = 4;
    public static final int INDEX_0_40 = 0;
    public static final int INDEX_3_25 = 3;
    public static final int INDEX_1_33 = 1;
    public static final int INDEX_9_14 = 9;
    public static final int INDEX_63_1 = 63;
    public static final int INDEX_1_34 = 1;
    public static final int INDEX_9_15 = 9;
    public static final int INDEX_33_2 = 33;
    public static final int INDEX_6_20 = 6;
    public static final int INDEX_1_35 = 1;
    public static final int INDEX_4_22 = 4;
    public static final int INDEX_2_29 = 2;
    public static final int INDEX_10_10 = 10;
    public static final int INDEX_64_1 = 64;
    public static final int INDEX_2_30 = 2;
    public static final int INDEX_10_11 = 10;
    public static final int INDEX_34_2 = 34;
    public static final int INDEX_7_19 = 7;
    public static final int INDEX_2_31 = 2;
    public static final int INDEX_5_20 = 5;
    public static final int INDEX_3_26 = 3;
    public static final int INDEX_11_9 = 11;
    public static final int INDEX_65_1 = 65;
    public static final int INDEX_11_10 = 11;
    public static final int INDEX_35_2 = 35;
    public static final int INDEX_8_17 = 8;
    public static final int INDEX_6_21 = 6;
    public static final int INDEX_4_23 = 4;
    public static final int INDEX_12_11 = 12;
    /**
     * 66 lies below every length from 72 up, so it is in range for the six longest arrays and past
     * the end of ATTRS_42_1, whose last position is 41.
     */
    public static final int INDEX_66_1 = 66;

    /**
     * Twenty-nine ascending upper-band entries, positions 0 to 28. The value 2130969093 is at
     * position 12 here, at position 3 in ATTRS_9_1 and at position 0 in ATTRS_1_4. An index is
     * meaningful only for the array it was counted in.
     */
    public static final int[] ATTRS_29_1 = { 2130968664, 2130968671, 2130968672, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955,
            2130968956, 2130969032, 2130969058, 2130969059, 2130969093, 2130969229, 2130969237, 2130969245,
            2130969246, 2130969250, 2130969272, 2130969294, 2130969439, 2130969597, 2130969659, 2130969667,
            2130969668, 2130969841, 2130969845, 2130969984, 2130969998 };
    /**
     * The final modifier fixes which array the field refers to, but its elements can still be
     * assigned, and such a write is seen by every reader of the field. The single value 16842931
     * also opens ATTRS_7_3, ATTRS_4_6 and ATTRS_35_1.
     */
    public static final int[] ATTRS_1_1 = { 16842931 };
    /**
     * Its one value, 16843071, is position 0 of ATTRS_13_1 and position 11 of both ATTRS_124_1 and
     * ATTRS_122_1.
     */
    public static final int[] ATTRS_1_2 = { 16843071 };
    /**
     * Empty, so its length is 0, a loop over it runs no times, and any index, including 0, throws
     * ArrayIndexOutOfBoundsException. ATTRS_0_2 has the same empty contents but is a distinct
     * object, so == between the two is false while Arrays.equals returns true.
     */
    public static final int[] ATTRS_0_1 = {  };
    /**
     * Six ascending upper-band entries. The first two, 2130968664 and 2130968671, are also the
     * first two of ATTRS_29_1. The fourth, 2130969229, is at position 3 here but at position 13
     * there.
     */
    public static final int[] ATTRS_6_1 = { 2130968664, 2130968671, 2130968845, 2130969229, 2130969845, 2130969998 };
    public static final int[] ATTRS_2_1 = { 2130969127, 2130969278 };
    /**
     * Ascending order puts the single lower-band value, 16842994, at position 0, followed by seven
     * upper-band values at positions 1 to 7.
     */
    public static final int[] ATTRS_8_1 = { 16842994, 2130968740, 2130968743, 2130969427, 2130969428, 2130969592, 2130969766, 2130969785 };
    /**
     * Holds the same six values in the same order as ATTRS_6_9. The two initializers still create
     * separate arrays, so an element written through one name does not show through the other.
     */
    public static final int[] ATTRS_6_2 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] ATTRS_2_2 = { 16842960, 16843161 };
    /**
     * 16843161 opens this array at position 0 but closes ATTRS_2_2 at position 1. The other three
     * entries are the consecutive run 16843849 to 16843851.
     */
    public static final int[] ATTRS_4_1 = { 16843161, 16843849, 16843850, 16843851 };
    /**
     * Nine entries over two rows of the initializer: three lower-band values at positions 0 to 2,
     * then six upper-band values at 3 to 8, starting with 2130969093.
     */
    public static final int[] ATTRS_9_1 = { 16842964, 16843919, 16844096, 2130969093, 2130969131, 2130969413, 2130969414, 2130969415,
            2130969830 };
    public static final int[] ATTRS_4_2 = { 2130969820, 2130969821, 2130969825, 2130969826 };
    public static final int[] ATTRS_3_1 = { 2130969407, 2130969408, 2130969409 };
    public static final int[] ATTRS_0_2 = {  };
    public static final int[] ATTRS_4_3 = { 16843033, 2130969807, 2130969981, 2130969982 };
    public static final int[] ATTRS_4_4 = { 16843074, 2130969974, 2130969975, 2130969976 };
    /**
     * Seven lower-band entries and no upper-band ones. The value 16842804 at position 0 is also
     * position 0 of ATTRS_22_1, ATTRS_42_1, ATTRS_27_1 and several shorter arrays.
     */
    public static final int[] ATTRS_7_1 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    /**
     * Twenty-two entries in rows of eight, eight and six, with only position 0 in the lower band.
     * The last four values, at positions 18 to 21, end in 2130969890 and 2130969945, which also
     * close ATTRS_16_1.
     */
    public static final int[] ATTRS_22_1 = { 16842804, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130969074, 2130969075,
            2130969076, 2130969077, 2130969079, 2130969080, 2130969081, 2130969082, 2130969097, 2130969166,
            2130969205, 2130969214, 2130969322, 2130969419, 2130969890, 2130969945 };
    /**
     * The longest array, with 127 entries, so valid positions are 0 to 126 and every INDEX value,
     * at most 71, falls inside it. Two lower-band values lead, followed by 125 ascending
     * upper-band values. The last, 2130970086, is at position 126.
     */
    public static final int[] ATTRS_127_1 = { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968616, 2130968621, 2130968622, 2130968623, 2130968624, 2130968655,
            2130968712, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968745, 2130968746,
            2130968787, 2130968798, 2130968861, 2130968862, 2130968863, 2130968865, 2130968866, 2130968867,
            2130968868, 2130968893, 2130968895, 2130968917, 2130968970, 2130969055, 2130969056, 2130969057,
            2130969064, 2130969069, 2130969086, 2130969087, 2130969090, 2130969091, 2130969092, 2130969245,
            2130969265, 2130969423, 2130969424, 2130969425, 2130969426, 2130969429, 2130969430, 2130969431,
            2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969626, 2130969627,
            2130969628, 2130969658, 2130969660, 2130969676, 2130969678, 2130969679, 2130969680, 2130969733,
            2130969737, 2130969738, 2130969739, 2130969795, 2130969796, 2130969853, 2130969913, 2130969915,
            2130969916, 2130969917, 2130969919, 2130969920, 2130969921, 2130969922, 2130969933, 2130969934,
            2130970002, 2130970003, 2130970010, 2130970011, 2130970062, 2130970077, 2130970078, 2130970079,
            2130970080, 2130970081, 2130970082, 2130970083, 2130970084, 2130970085, 2130970086 };
    /**
     * All 22 entries are in the upper band. Positions 1 to 6 hold 2130968675 to 2130968679 and
     * then 2130968681, so the values do not form a plain run, and a position cannot be found from
     * a value by subtraction, only by searching.
     */
    public static final int[] ATTRS_22_2 = { 2130968665, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968681, 2130968682,
            2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130969247,
            2130969248, 2130969518, 2130969605, 2130969607, 2130970060, 2130970061 };
    public static final int[] ATTRS_9_2 = { 16843065, 2130969234, 2130969273, 2130969535, 2130969756, 2130969758, 2130970020, 2130970023,
            2130970028 };
    /**
     * Seventeen entries in rows of eight, eight and one. Positions 3 to 9 hold the consecutive run
     * 2130969150 to 2130969156, and position 2 is 2130969093.
     */
    public static final int[] ATTRS_17_1 = { 2130968620, 2130968673, 2130969093, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154,
            2130969155, 2130969156, 2130969238, 2130969528, 2130969596, 2130969618, 2130969620, 2130969621,
            2130969690 };
    public static final int[] ATTRS_3_2 = { 16843072, 2130968941, 2130969288 };
    /**
     * Twenty-four entries. The first five match the first five of ATTRS_8_4. Positions 14 to 20
     * hold the same seven values that ATTRS_7_6 holds at 0 to 6, so 2130969618 is at 17 here but
     * at 3 there.
     */
    public static final int[] ATTRS_24_1 = { 16843039, 16843040, 16843840, 2130968673, 2130968698, 2130968699, 2130968700, 2130968701,
            2130968702, 2130968704, 2130968705, 2130968706, 2130968707, 2130969221, 2130969467, 2130969468,
            2130969469, 2130969618, 2130969620, 2130969621, 2130969624, 2130969743, 2130969751, 2130969755 };
    public static final int[] ATTRS_1_3 = { 2130968627 };
    public static final int[] ATTRS_2_3 = { 2130969675, 2130969754 };
    /**
     * Thirteen entries. The two lower-band values, 16843071 and 16843072, are consecutive at
     * positions 0 and 1, and the upper band starts at position 2.
     */
    public static final int[] ATTRS_13_1 = { 16843071, 16843072, 2130968757, 2130968758, 2130968759, 2130968761, 2130968762, 2130968763,
            2130968957, 2130968958, 2130968960, 2130968961, 2130968963 };
    public static final int[] ATTRS_8_2 = { 16843016, 2130968784, 2130968785, 2130968786, 2130969122, 2130969123, 2130969124, 2130969125 };
    /**
     * Forty-two entries: seven lower-band values at positions 0 to 6, then 35 upper-band values.
     * The first row of the initializer carries nine values rather than eight, so the rows count 9,
     * 8, 8, 8, 8 and 1.
     */
    public static final int[] ATTRS_42_1 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968790, 2130968791,
            2130968795, 2130968796, 2130968800, 2130968801, 2130968802, 2130968804, 2130968805, 2130968806,
            2130968807, 2130968808, 2130968809, 2130968810, 2130968815, 2130968816, 2130968817, 2130968819,
            2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130969110,
            2130969235, 2130969251, 2130969255, 2130969695, 2130969743, 2130969751, 2130969763, 2130969935,
            2130969951 };
    public static final int[] ATTRS_7_2 = { 2130968789, 2130968811, 2130968812, 2130968813, 2130969740, 2130969786, 2130969787 };
    public static final int[] ATTRS_3_3 = { 2130969274, 2130969276, 2130969277 };
    public static final int[] ATTRS_2_4 = { 2130968834, 2130968837 };
    public static final int[] ATTRS_3_4 = { 2130968835, 2130969498, 2130969741 };
    /**
     * Same length as ATTRS_24_1 but with no value in common and no lower-band entries. The shared
     * length in the name says nothing about shared contents.
     */
    public static final int[] ATTRS_24_2 = { 2130968851, 2130968852, 2130968853, 2130968964, 2130969134, 2130969135, 2130969136, 2130969137,
            2130969138, 2130969139, 2130969140, 2130969141, 2130969149, 2130969216, 2130969523, 2130969722,
            2130969724, 2130969831, 2130969984, 2130969986, 2130969987, 2130969994, 2130969997, 2130970001 };
    public static final int[] ATTRS_2_5 = { 2130969337, 2130969338 };
    public static final int[] ATTRS_5_1 = { 16843173, 16843551, 16844359, 2130968628, 2130969318 };
    public static final int[] ATTRS_4_5 = { 16843015, 2130968737, 2130968747, 2130968748 };
    /**
     * 124 entries: 27 lower-band values at positions 0 to 26, then 97 upper-band values. The first
     * 13 entries equal those of ATTRS_122_1. At position 13 this array has 16843551 where
     * ATTRS_122_1 has 16843189, and in that array 16843551 turns up at position 15.
     */
    public static final int[] ATTRS_124_1 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637,
            2130968693, 2130968694, 2130968695, 2130968779, 2130968946, 2130968947, 2130969073, 2130969185,
            2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
            2130969194, 2130969195, 2130969196, 2130969197, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969203, 2130969225, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
            2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352,
            2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
            2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368,
            2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376,
            2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384,
            2130969386, 2130969387, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396,
            2130969397, 2130969400, 2130969411, 2130969586, 2130969587, 2130969634, 2130969641, 2130969651,
            2130969670, 2130969671, 2130969672, 2130970031, 2130970033, 2130970035, 2130970068 };
    /**
     * 115 entries in rows of 9, 10 and 9, then rows of eight ending with seven, so the rows do not
     * give positions directly. Twenty-five lower-band values come first. Position 0 is 16842948,
     * like ATTRS_124_1, ATTRS_122_1 and ATTRS_76_1, but position 1 already differs: 16842965 here,
     * 16842960 or 16842996 there.
     */
    public static final int[] ATTRS_115_1 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968693, 2130968694, 2130968695,
            2130968779, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968943, 2130968946,
            2130968947, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191,
            2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969199, 2130969200,
            2130969201, 2130969202, 2130969203, 2130969225, 2130969330, 2130969339, 2130969340, 2130969341,
            2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
            2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357,
            2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365,
            2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373,
            2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381,
            2130969382, 2130969383, 2130969384, 2130969386, 2130969387, 2130969391, 2130969392, 2130969393,
            2130969394, 2130969395, 2130969396, 2130969397, 2130969400, 2130969405, 2130969411 };
    public static final int[] ATTRS_2_6 = { 2130968949, 2130969646 };
    /**
     * 122 entries, ending at position 121 with 2130970035. Twenty-nine lower-band values come
     * before the upper band, two more than in ATTRS_124_1, because 16843189 and 16843190 appear
     * here and not there.
     */
    public static final int[] ATTRS_122_1 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968634, 2130968637, 2130968693, 2130968694, 2130968695, 2130968779, 2130968942, 2130968946,
            2130968947, 2130969053, 2130969073, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
            2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969225, 2130969339, 2130969340,
            2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
            2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
            2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365,
            2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373,
            2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969381, 2130969382,
            2130969383, 2130969384, 2130969386, 2130969387, 2130969391, 2130969392, 2130969393, 2130969394,
            2130969395, 2130969396, 2130969397, 2130969400, 2130969411, 2130969586, 2130969587, 2130969634,
            2130969641, 2130969651, 2130969672, 2130970033, 2130970035 };
    public static final int[] ATTRS_2_7 = { 2130969317, 2130969829 };
    public static final int[] ATTRS_7_3 = { 16842931, 2130969334, 2130969335, 2130969336, 2130969385, 2130969398, 2130969399 };
    public static final int[] ATTRS_11_1 = { 2130968653, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969033,
            2130969034, 2130969035, 2130969532 };
    public static final int[] ATTRS_8_3 = { 2130968647, 2130968650, 2130968690, 2130968860, 2130969078, 2130969220, 2130969794, 2130969959 };
    /**
     * Single entry 2130969093, so only index 0 is valid. The same value sits at position 12 of
     * ATTRS_29_1, 3 of ATTRS_9_1 and 2 of ATTRS_17_1.
     */
    public static final int[] ATTRS_1_4 = { 2130969093 };
    public static final int[] ATTRS_7_4 = { 2130968849, 2130969093, 2130969142, 2130969143, 2130969235, 2130969763, 2130969777 };
    public static final int[] ATTRS_2_8 = { 2130968696, 2130968697 };
    /**
     * Seventeen entries with one lower-band value at position 0. Positions 13 and 14 hold
     * 2130969743 and 2130969751, the two values that make up ATTRS_2_16.
     */
    public static final int[] ATTRS_17_2 = { 16842766, 2130968673, 2130968674, 2130968711, 2130969093, 2130969110, 2130969157, 2130969158,
            2130969235, 2130969249, 2130969521, 2130969665, 2130969695, 2130969743, 2130969751, 2130969763,
            2130970053 };
    /**
     * Holds only the first entry of ATTRS_2_8, so index 0 reads 2130968696 from both, while index
     * 1 works only for ATTRS_2_8.
     */
    public static final int[] ATTRS_1_5 = { 2130968696 };
    public static final int[] ATTRS_2_9 = { 2130969305, 2130969420 };
    public static final int[] ATTRS_7_5 = { 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212 };
    public static final int[] ATTRS_10_1 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969204, 2130969213, 2130969214, 2130969215,
            2130970040 };
    public static final int[] ATTRS_3_5 = { 16843017, 16843264, 2130969218 };
    public static final int[] ATTRS_3_6 = { 16842755, 16842960, 16842961 };
    /**
     * Equals ATTRS_3_6 with the middle entry removed, so 16842961 is at position 1 here and at
     * position 2 there.
     */
    public static final int[] ATTRS_2_10 = { 16842755, 16842961 };
    public static final int[] ATTRS_12_1 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051 };
    public static final int[] ATTRS_2_11 = { 16843173, 16844052 };
    public static final int[] ATTRS_14_1 = { 2130968630, 2130968708, 2130968730, 2130968969, 2130969023, 2130969266, 2130969267, 2130969268,
            2130969269, 2130969616, 2130969697, 2130969698, 2130969700, 2130970070 };
    public static final int[] ATTRS_7_6 = { 2130969467, 2130969468, 2130969469, 2130969618, 2130969620, 2130969621, 2130969624 };
    /**
     * Nineteen entries. Positions 0 to 9 are the ten consecutive values 16843551 to 16843560,
     * followed by 16843770 and 16843840, then seven upper-band values at 12 to 18.
     */
    public static final int[] ATTRS_19_1 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969025, 2130969219, 2130969586, 2130969588, 2130970031, 2130970033,
            2130970035 };
    /**
     * The first 16 entries equal those of ATTRS_21_2. The last five are shifted by one step,
     * 2130970072 to 2130970076 here against 2130970071 to 2130970075 there, so 2130970072 is at
     * position 16 here and 17 there.
     */
    public static final int[] ATTRS_21_1 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969025, 2130969219, 2130969586, 2130969588, 2130970033, 2130970035, 2130970072,
            2130970073, 2130970074, 2130970075, 2130970076 };
    public static final int[] ATTRS_12_2 = { 2130969025, 2130969073, 2130969219, 2130969315, 2130969588, 2130969634, 2130969636, 2130969637,
            2130969638, 2130969639, 2130969788, 2130970033 };
    public static final int[] ATTRS_21_2 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969025, 2130969219, 2130969586, 2130969588, 2130970033, 2130970035, 2130970071,
            2130970072, 2130970073, 2130970074, 2130970075 };
    public static final int[] ATTRS_13_2 = { 2130969219, 2130969588, 2130969589, 2130969590, 2130969608, 2130969610, 2130969611, 2130970037,
            2130970038, 2130970039, 2130970064, 2130970065, 2130970066 };
    /**
     * Seventy-six entries: nine lower-band values, then 67 upper-band values. Position 71 reads
     * 2130969411 and position 75, the last, reads 2130969538.
     */
    public static final int[] ATTRS_76_1 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968693, 2130968694, 2130968695, 2130968779, 2130968946, 2130968947, 2130969225, 2130969339,
            2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347,
            2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355,
            2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363,
            2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371,
            2130969372, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380,
            2130969381, 2130969382, 2130969383, 2130969384, 2130969386, 2130969387, 2130969391, 2130969392,
            2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969400, 2130969411, 2130969520,
            2130969525, 2130969534, 2130969538 };
    public static final int[] ATTRS_9_3 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969059, 2130969067, 2130969526, 2130969762 };
    public static final int[] ATTRS_4_6 = { 16842931, 16842996, 16842997, 16843137 };
    public static final int[] ATTRS_2_12 = { 2130969271, 2130969275 };
    public static final int[] ATTRS_2_13 = { 16843436, 16843437 };
    /**
     * Four consecutive values, so here position equals value minus 2130968666; for example
     * 2130968668 is at position 2. The shortcut fails for any array with gaps.
     */
    public static final int[] ATTRS_4_7 = { 2130968666, 2130968667, 2130968668, 2130968669 };
    public static final int[] ATTRS_6_3 = { 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475 };
    public static final int[] ATTRS_6_4 = { 16843296, 16843916, 2130969781, 2130969782, 2130969783, 2130969784 };
    /**
     * Six lower-band values come first, with the run 16843191 to 16843194 at positions 1 to 4.
     * ATTRS_10_3 begins with the same four values at positions 0 to 3.
     */
    public static final int[] ATTRS_22_3 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968673, 2130968674, 2130968979,
            2130969093, 2130969250, 2130969252, 2130969253, 2130969254, 2130969256, 2130969257, 2130969695,
            2130969743, 2130969751, 2130969832, 2130969833, 2130970000 };
    public static final int[] ATTRS_4_8 = { 16842766, 2130968788, 2130969740, 2130969787 };
    /**
     * Ends with 2130970087, 2130970088 and 2130970089 at positions 7 to 9. The last is still below
     * Integer.MAX_VALUE, 2147483647, by 16513558, so it fits an int literal without a long suffix.
     */
    public static final int[] ATTRS_10_2 = { 16843277, 2130969040, 2130969041, 2130969042, 2130969043, 2130969602, 2130969677, 2130970087,
            2130970088, 2130970089 };
    public static final int[] ATTRS_10_3 = { 16843191, 16843192, 16843193, 16843194, 2130969286, 2130969298, 2130969299, 2130969306,
            2130969307, 2130969311 };
    public static final int[] ATTRS_13_3 = { 16843237, 2130968760, 2130968790, 2130968792, 2130968793, 2130968794, 2130968795, 2130969695,
            2130969743, 2130969751, 2130969822, 2130969832, 2130969833 };
    public static final int[] ATTRS_11_2 = { 16843015, 2130968737, 2130968739, 2130968741, 2130968742, 2130968747, 2130968778, 2130968797,
            2130969112, 2130969119, 2130970055 };
    public static final int[] ATTRS_2_14 = { 2130969823, 2130969824 };
    public static final int[] ATTRS_5_2 = { 2130969060, 2130969065, 2130969066, 2130969068, 2130969323 };
    /**
     * 2130968747 is at position 0 here, at 2 in ATTRS_4_5 and at 5 in ATTRS_11_2. 2130970055 also
     * stands alone in ATTRS_1_12 and closes ATTRS_11_2 at position 10.
     */
    public static final int[] ATTRS_2_15 = { 2130968747, 2130970055 };
    /**
     * This pair recurs as adjacent entries in several longer arrays, for example at positions 21
     * and 22 of ATTRS_24_1 and at 13 and 14 of ATTRS_17_2.
     */
    public static final int[] ATTRS_2_16 = { 2130969743, 2130969751 };
    public static final int[] ATTRS_6_5 = { 2130969962, 2130969963, 2130969964, 2130970024, 2130970025, 2130970026 };
    /**
     * Differs from ATTRS_3_8 only at position 0, 16843958 against 16842804. Positions 1 and 2 read
     * the same values from both.
     */
    public static final int[] ATTRS_3_7 = { 16843958, 16844159, 2130969419 };
    public static final int[] ATTRS_3_8 = { 16842804, 16844159, 2130969419 };
    public static final int[] ATTRS_2_17 = { 2130968836, 2130969316 };
    public static final int[] ATTRS_5_3 = { 2130969440, 2130969442, 2130969596, 2130969842, 2130969985 };
    public static final int[] ATTRS_6_6 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    /**
     * Twenty-three entries: thirteen lower-band values at positions 0 to 12, then ten upper-band
     * values starting with 2130968592.
     */
    public static final int[] ATTRS_23_1 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968950,
            2130969256, 2130969257, 2130969606, 2130969757, 2130970013 };
    public static final int[] ATTRS_9_4 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969664, 2130969834 };
    public static final int[] ATTRS_6_7 = { 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544 };
    public static final int[] ATTRS_10_4 = { 2130968634, 2130968637, 2130969073, 2130969585, 2130969587, 2130969634, 2130969670, 2130969671,
            2130969672, 2130970033 };
    public static final int[] ATTRS_2_18 = { 2130969609, 2130969612 };
    public static final int[] ATTRS_6_8 = { 2130968642, 2130969024, 2130969330, 2130969546, 2130969586, 2130969764 };
    public static final int[] ATTRS_2_19 = { 2130969044, 2130969331 };
    public static final int[] ATTRS_3_9 = { 2130969886, 2130969887, 2130969888 };
    public static final int[] ATTRS_5_4 = { 16843093, 16843097, 16843173, 2130969466, 2130969743 };
    public static final int[] ATTRS_14_2 = { 2130968673, 2130969093, 2130969284, 2130969285, 2130969290, 2130969291, 2130969295, 2130969296,
            2130969297, 2130969309, 2130969310, 2130969311, 2130969321, 2130969527 };
    public static final int[] ATTRS_5_5 = { 2130969228, 2130969293, 2130969529, 2130969618, 2130969624 };
    /**
     * Thirty-five entries in rows of 8, 8, 8, 8 and 3. Four lower-band values lead, and the final
     * entry, at position 34, is 2130970014.
     */
    public static final int[] ATTRS_35_1 = { 16842931, 16842964, 16842973, 16843039, 2130968714, 2130969065, 2130969066, 2130969084,
            2130969093, 2130969228, 2130969285, 2130969287, 2130969289, 2130969290, 2130969291, 2130969292,
            2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
            2130969308, 2130969311, 2130969312, 2130969527, 2130969743, 2130969751, 2130969835, 2130969836,
            2130969837, 2130969838, 2130970014 };
    public static final int[] ATTRS_2_20 = { 2130968833, 2130969884 };
    public static final int[] ATTRS_19_2 = { 2130968654, 2130969070, 2130969071, 2130969072, 2130969416, 2130969515, 2130969524, 2130969591,
            2130969600, 2130969614, 2130969696, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806,
            2130970015, 2130970016, 2130970017 };
    public static final int[] ATTRS_3_10 = { 16843126, 16843465, 2130969615 };
    public static final int[] ATTRS_1_6 = { 2130969818 };
    public static final int[] ATTRS_5_6 = { 16842972, 16843551, 2130969373, 2130969586, 2130970068 };
    public static final int[] ATTRS_1_7 = { 2130969498 };
    public static final int[] ATTRS_2_21 = { 2130969536, 2130970059 };
    public static final int[] ATTRS_2_22 = { 2130969617, 2130969623 };
    public static final int[] ATTRS_12_3 = { 16842948, 16842987, 16842993, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
            2130969332, 2130969694, 2130969793, 2130969808 };
    public static final int[] ATTRS_1_8 = { 2130969279 };
    public static final int[] ATTRS_1_9 = { 2130968703 };
    public static final int[] ATTRS_12_4 = { 16842804, 16843087, 16843088, 2130969045, 2130969048, 2130969093, 2130969217, 2130969236,
            2130969596, 2130969832, 2130969833, 2130969983 };
    /**
     * Twenty-seven entries, with seven lower-band values first. The first row of the initializer
     * holds nine values, so the upper band begins at position 7 with 2130968635.
     */
    public static final int[] ATTRS_27_1 = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968635, 2130968636,
            2130968656, 2130968838, 2130968939, 2130969047, 2130969222, 2130969228, 2130969236, 2130969260,
            2130969329, 2130969673, 2130969674, 2130969730, 2130969731, 2130969732, 2130969840, 2130969849,
            2130970054, 2130970069 };
    /**
     * Ten upper-band values running from 2130968974 to 2130968984 with 2130968979 left out.
     * Position 5 therefore holds 2130968980, one more than counting up from the start would give.
     */
    public static final int[] ATTRS_10_5 = { 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968980, 2130968981, 2130968982,
            2130968983, 2130968984 };
    /**
     * Positions 0 to 6 hold the unbroken run 2130968957 to 2130968963, whereas ATTRS_13_1 lacks
     * 2130968959 and 2130968962 from that run.
     */
    public static final int[] ATTRS_11_3 = { 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130969743,
            2130969751, 2130969832, 2130969833 };
    public static final int[] ATTRS_8_4 = { 16843039, 16843040, 16843840, 2130968673, 2130968698, 2130968973, 2130969743, 2130969751 };
    /**
     * Twenty-five entries: five lower-band values lead, then 20 upper-band values.
     */
    public static final int[] ATTRS_25_1 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969226, 2130969227, 2130969319, 2130969320,
            2130969537, 2130969960, 2130969961, 2130969965, 2130969966, 2130969967, 2130969971, 2130969972,
            2130969973, 2130969977, 2130969978, 2130969979, 2130970020, 2130970021, 2130970022, 2130970027 };
    public static final int[] ATTRS_3_11 = { 2130969790, 2130969791, 2130969792 };
    public static final int[] ATTRS_10_6 = { 16843039, 2130968613, 2130968638, 2130968670, 2130968673, 2130968674, 2130969093, 2130969516,
            2130969743, 2130969751 };
    public static final int[] ATTRS_5_7 = { 16842930, 16843126, 16843131, 16843362, 2130969659 };
    public static final int[] ATTRS_2_23 = { 16842960, 2130968948 };
    public static final int[] ATTRS_6_9 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] ATTRS_1_10 = { 16843161 };
    public static final int[] ATTRS_1_11 = { 2130969049 };
    public static final int[] ATTRS_14_3 = { 16843044, 16843045, 16843074, 2130969765, 2130969801, 2130969851, 2130969852, 2130969854,
            2130969968, 2130969969, 2130969970, 2130970019, 2130970029, 2130970030 };
    public static final int[] ATTRS_1_12 = { 2130970055 };
    public static final int[] ATTRS_3_12 = { 16842754, 16842994, 16843087 };
    /**
     * All upper band. Positions 0 to 21 are the unbroken run 2130969855 to 2130969876. After that,
     * 2130969877 and 2130969880 are skipped, so position 22 holds 2130969878 and position 26, the
     * last, holds 2130969883.
     */
    public static final int[] ATTRS_27_2 = { 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862,
            2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870,
            2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969878, 2130969879,
            2130969881, 2130969882, 2130969883 };
    /**
     * Twelve lower-band values and four upper-band values. The four also close ATTRS_22_1, where
     * they sit six positions later; for example 2130969890 is at 14 here and 20 there.
     */
    public static final int[] ATTRS_16_1 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969205, 2130969214, 2130969890, 2130969945 };
    public static final int[] ATTRS_1_13 = { 2130969940 };
    /**
     * Seventy-two entries, positions 0 to 71, with seven lower-band values leading. Position 66
     * reads 2130969815, and position 71, the last, reads 2130969848.
     */
    public static final int[] ATTRS_72_1 = { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968719, 2130968720,
            2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728,
            2130968729, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130969100,
            2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969113,
            2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969120, 2130969121, 2130969132,
            2130969230, 2130969231, 2130969232, 2130969233, 2130969241, 2130969242, 2130969243, 2130969244,
            2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969643, 2130969644, 2130969645,
            2130969661, 2130969662, 2130969663, 2130969743, 2130969751, 2130969811, 2130969812, 2130969813,
            2130969814, 2130969815, 2130969816, 2130969817, 2130969846, 2130969847, 2130969848 };
    public static final int[] ATTRS_3_13 = { 16842804, 2130969108, 2130969109 };
    /**
     * Thirty entries. 16842927 and 16843072 take positions 0 and 1, and positions 5 to 10 hold
     * 2130968951 to 2130968956, the same run found at positions 3 to 8 of ATTRS_29_1.
     */
    public static final int[] ATTRS_30_1 = { 16842927, 16843072, 2130968738, 2130968847, 2130968848, 2130968951, 2130968952, 2130968953,
            2130968954, 2130968955, 2130968956, 2130969439, 2130969441, 2130969517, 2130969527, 2130969594,
            2130969595, 2130969659, 2130969841, 2130969843, 2130969844, 2130969984, 2130969988, 2130969989,
            2130969990, 2130969991, 2130969992, 2130969993, 2130969995, 2130969996 };
    /**
     * Seven lower-band values and a single upper-band value, 2130968673, at the last position, 7.
     */
    public static final int[] ATTRS_8_5 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968673 };
    /**
     * Positions 0 to 8 hold 16843552 to 16843560 in a row. ATTRS_19_1 starts one value lower, at
     * 16843551, so each value of that run sits one position earlier here than there.
     */
    public static final int[] ATTRS_12_5 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970031 };
    public static final int[] ATTRS_11_4 = { 16842960, 2130968662, 2130968944, 2130968945, 2130969088, 2130969331, 2130969583, 2130969634,
            2130969809, 2130970032, 2130970034 };
    public static final int[] ATTRS_5_8 = { 2130968948, 2130969686, 2130969687, 2130969688, 2130969689 };
    public static final int[] ATTRS_5_9 = { 16842752, 16842970, 2130969619, 2130969622, 2130969958 };
    public static final int[] ATTRS_3_14 = { 16842964, 2130968673, 2130968674 };
    /**
     * Its single value, 16842948, is position 0 of ATTRS_76_1, ATTRS_115_1, ATTRS_122_1 and
     * ATTRS_124_1, and position 1 of ATTRS_9_3.
     */
    public static final int[] ATTRS_1_14 = { 16842948 };
    /**
     * Three ascending lower-band entries. 16842994 and 16842995 are consecutive at positions 1 and
     * 2, and 16842994 also opens ATTRS_8_1.
     */
    public static final int[] ATTRS_3_15 = { 16842960, 16842994, 16842995 };
}
