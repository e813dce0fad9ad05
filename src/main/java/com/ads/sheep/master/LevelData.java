/*
 * Builds, once, the fixed level setup tables: for each level an array of extra tile values and a
 * list of {position, type} pairs, plus eight shared position patterns, four score-style threshold
 * tables, a difficulty value array, four message strings and a star list. All of it is filled in
 * the static initializer on first use of the class. That block assigns named private arrays and
 * then appends them to public lists, so list index i holds level i+1 (or pattern i+1). Callers
 * read the tables by index and share the mutable levelStars list. Because the add order defines
 * every index, reordering or inserting an add shifts all later entries.
 */
package com.ads.sheep.master;

import java.util.ArrayList;
import java.util.List;

/**
 * 关卡信息集合
 *
 */
public final class LevelData {
    /**
     * Index i holds the extra tile values for level i+1, so index 0 is extraTilesLevel1. Each
     * entry holds 0 to 5 values, and every value in the shown data lies between 0 and 12. The same
     * value may repeat within an entry, and one level has an empty array rather than null. The
     * list is public and mutable, so any caller can add, remove or replace entries and shift the
     * level mapping.
     */
    public static final List<Integer[]> levelExtraTiles = new ArrayList<>();
    /**
     * Holds eight shared index layouts in the order the static block adds them: index 0 is
     * patternCenter and index 7 is patternCorners. Every layout has exactly four rows, and every
     * index in them lies in 0..24, the same range the fixed tile positions use. Row lengths differ
     * between layouts (3, 4, 5, 9 or 10 values), so code that reads a row must not assume a fixed
     * size.
     */
    public static final List<Integer[][]> patterns = new ArrayList();
    /**
     * Index i holds the {position, type} pairs for level i+1. In the shown data positions run
     * 0..24 and types run 0..12. A level holds between 5 and 25 pairs, and the last three levels
     * fill all 25 positions.
     */
    public static final List<Integer[][]> levelFixedTiles = new ArrayList<>();
    /**
     * Four threshold tables, each of four values that start at 0 and strictly rise. They reach
     * callers only through thresholdTables, in this order: first at index 0 through fourth at
     * index 3.
     */
    private static final int[] firstThresholds = {0, 25, 35, 45};
    private static final int[] secondThresholds = {0, 40, 50, 60};
    private static final int[] thirdThresholds = {0, 60, 70, 80};
    private static final int[] fourthThresholds = {0, 40, 60, 110};
    /**
     * Four fixed strings written as Unicode escapes. The array reference is final but its elements
     * are not, so any caller can overwrite an entry and every later reader sees the change.
     */
    public static final String[] messages = {"\u65f6\u95f4\u5df2\u5230!", "\u606d\u559c\u60a8\u8fc7\u5173\u4e86!",
            "\u60a8\u771f\u725b!", "\u60a8\u771f\u68d2!"};
    /**
     * Stores references to the four threshold arrays, not copies, so a write through
     * thresholdTables.get(i)[j] changes the private array as well. For example,
     * thresholdTables.get(3)[3] reads 110 from fourthThresholds, and thresholdTables.get(0)[1]
     * reads 25.
     */
    public static final List<int[]> thresholdTables = new ArrayList<>();
    /**
     * Values never decrease from one entry to the next and run from 1 up to 5. The first eight
     * entries are 1 and the last two are 5. Like the other public arrays, its elements can be
     * reassigned by any caller.
     */
    public static final int[] levelDifficulty = {1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
            2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 5, 5};
    /**
     * These blank static finals have no initializer, so Java requires the static block to assign
     * each one exactly once. Deleting or duplicating an assignment there fails compilation rather
     * than leaving a null behind.
     */
    private static final Integer[][] patternCenter;
    private static final Integer[][] patternCornerTriangles;
    private static final Integer[][] patternH;
    private static final Integer[][] patternLine;
    private static final Integer[][] patternL;
    private static final Integer[][] patternEdgeMiddles;
    private static final Integer[][] patternSides;
    private static final Integer[][] patternCorners;
    /**
     * Extra tile arrays for levels 1 to 56. They are assigned only in the static block and are
     * reachable outside the class only through levelExtraTiles.
     */
    private static final Integer[] extraTilesLevel1;
    private static final Integer[] extraTilesLevel2;
    private static final Integer[] extraTilesLevel3;
    private static final Integer[] extraTilesLevel4;
    private static final Integer[] extraTilesLevel5;
    private static final Integer[] extraTilesLevel6;
    private static final Integer[] extraTilesLevel7;
    private static final Integer[] extraTilesLevel8;
    private static final Integer[] extraTilesLevel9;
    private static final Integer[] extraTilesLevel10;
    private static final Integer[] extraTilesLevel11;
    private static final Integer[] extraTilesLevel12;
    private static final Integer[] extraTilesLevel13;
    private static final Integer[] extraTilesLevel14;
    private static final Integer[] extraTilesLevel15;
    private static final Integer[] extraTilesLevel16;
    private static final Integer[] extraTilesLevel17;
    private static final Integer[] extraTilesLevel18;
    private static final Integer[] extraTilesLevel19;
    private static final Integer[] extraTilesLevel20;
    private static final Integer[] extraTilesLevel21;
    private static final Integer[] extraTilesLevel22;
    private static final Integer[] extraTilesLevel23;
    private static final Integer[] extraTilesLevel24;
    private static final Integer[] extraTilesLevel25;
    private static final Integer[] extraTilesLevel26;
    private static final Integer[] extraTilesLevel27;
    private static final Integer[] extraTilesLevel28;
    private static final Integer[] extraTilesLevel29;
    private static final Integer[] extraTilesLevel30;
    private static final Integer[] extraTilesLevel31;
    private static final Integer[] extraTilesLevel32;
    private static final Integer[] extraTilesLevel33;
    private static final Integer[] extraTilesLevel34;
    private static final Integer[] extraTilesLevel35;
    private static final Integer[] extraTilesLevel36;
    private static final Integer[] extraTilesLevel37;
    private static final Integer[] extraTilesLevel38;
    private static final Integer[] extraTilesLevel39;
    private static final Integer[] extraTilesLevel40;
    private static final Integer[] extraTilesLevel41;
    private static final Integer[] extraTilesLevel42;
    private static final Integer[] extraTilesLevel43;
    private static final Integer[] extraTilesLevel44;
    private static final Integer[] extraTilesLevel45;
    private static final Integer[] extraTilesLevel46;
    private static final Integer[] extraTilesLevel47;
    private static final Integer[] extraTilesLevel48;
    private static final Integer[] extraTilesLevel49;
    private static final Integer[] extraTilesLevel50;
    private static final Integer[] extraTilesLevel51;
    private static final Integer[] extraTilesLevel52;
    private static final Integer[] extraTilesLevel53;
    private static final Integer[] extraTilesLevel54;
    private static final Integer[] extraTilesLevel55;
    private static final Integer[] extraTilesLevel56;
    /**
     * Fixed tile pair tables for levels 1 to 56. They follow the same blank-final rule and are
     * reachable outside the class only through levelFixedTiles.
     */
    private static final Integer[][] fixedTilesLevel1;
    private static final Integer[][] fixedTilesLevel2;
    private static final Integer[][] fixedTilesLevel3;
    private static final Integer[][] fixedTilesLevel4;
    private static final Integer[][] fixedTilesLevel5;
    private static final Integer[][] fixedTilesLevel6;
    private static final Integer[][] fixedTilesLevel7;
    private static final Integer[][] fixedTilesLevel8;
    private static final Integer[][] fixedTilesLevel9;
    private static final Integer[][] fixedTilesLevel10;
    private static final Integer[][] fixedTilesLevel11;
    private static final Integer[][] fixedTilesLevel12;
    private static final Integer[][] fixedTilesLevel13;
    private static final Integer[][] fixedTilesLevel14;
    private static final Integer[][] fixedTilesLevel15;
    private static final Integer[][] fixedTilesLevel16;
    private static final Integer[][] fixedTilesLevel17;
    private static final Integer[][] fixedTilesLevel18;
    private static final Integer[][] fixedTilesLevel19;
    private static final Integer[][] fixedTilesLevel20;
    private static final Integer[][] fixedTilesLevel21;
    private static final Integer[][] fixedTilesLevel22;
    private static final Integer[][] fixedTilesLevel23;
    private static final Integer[][] fixedTilesLevel24;
    private static final Integer[][] fixedTilesLevel25;
    private static final Integer[][] fixedTilesLevel26;
    private static final Integer[][] fixedTilesLevel27;
    private static final Integer[][] fixedTilesLevel28;
    private static final Integer[][] fixedTilesLevel29;
    private static final Integer[][] fixedTilesLevel30;
    private static final Integer[][] fixedTilesLevel31;
    private static final Integer[][] fixedTilesLevel32;
    private static final Integer[][] fixedTilesLevel33;
    private static final Integer[][] fixedTilesLevel34;
    private static final Integer[][] fixedTilesLevel35;
    private static final Integer[][] fixedTilesLevel36;
    private static final Integer[][] fixedTilesLevel37;
    private static final Integer[][] fixedTilesLevel38;
    private static final Integer[][] fixedTilesLevel39;
    private static final Integer[][] fixedTilesLevel40;
    private static final Integer[][] fixedTilesLevel41;
    private static final Integer[][] fixedTilesLevel42;
    private static final Integer[][] fixedTilesLevel43;
    private static final Integer[][] fixedTilesLevel44;
    private static final Integer[][] fixedTilesLevel45;
    private static final Integer[][] fixedTilesLevel46;
    private static final Integer[][] fixedTilesLevel47;
    private static final Integer[][] fixedTilesLevel48;
    private static final Integer[][] fixedTilesLevel49;
    private static final Integer[][] fixedTilesLevel50;
    private static final Integer[][] fixedTilesLevel51;
    private static final Integer[][] fixedTilesLevel52;
    private static final Integer[][] fixedTilesLevel53;
    private static final Integer[][] fixedTilesLevel54;
    private static final Integer[][] fixedTilesLevel55;
    private static final Integer[][] fixedTilesLevel56;
    /**
     * Stars per level, in level order: the launcher fills it from the saved progress and the
     * game screens update it.
     */
    public static List<Integer> levelStars;

    /**
     * Returns true only for 14, 28, 42 and 56, the multiples of 14 from 14 up to 56. For example,
     * 28 gives true, while 29, 0 and 70 give false. It tests fixed literals, so it does not change
     * if the level lists grow or shrink.
     */
    public static boolean isCheckpoint(int num) {
        return num == 14 || num == 28 || num == 42 || num == 56;
    }

    /**
     * True for the count of all levels, GameAssets.capacity: reaching it means every level is
     * cleared.
     */
    public static boolean isAllCleared(int num) {
        // Uses exact equality: a count one above capacity returns false, just as any smaller count
        // does.
        return num == GameAssets.capacity;
    }

    static {
        // Static initializers run in source order, and reading a static field before its
        // declaration is an illegal forward reference. This block must therefore stay below the
        // field declarations it reads. The add order here sets each table's index, 0 through 3.
        thresholdTables.add(firstThresholds);
        thresholdTables.add(secondThresholds);
        thresholdTables.add(thirdThresholds);
        thresholdTables.add(fourthThresholds);
        // All four rows are the same nine indices: three runs of three consecutive values, with
        // each run starting five above the previous one (6, 11, 16).
        patternCenter = new Integer[][]{{6, 7, 8, 11, 12, 13, 16, 17, 18}, {6, 7, 8, 11, 12, 13, 16, 17, 18}, {6, 7, 8, 11, 12, 13, 16, 17, 18}, {6, 7, 8, 11, 12, 13, 16, 17, 18}};
        // Four rows of three indices each, with no two rows equal. Each row includes one of 0, 4,
        // 20 and 24, the values patternCorners lists.
        patternCornerTriangles = new Integer[][]{{0, 1, 5}, {15, 20, 21}, {19, 23, 24}, {3, 4, 9}};
        // Rows alternate between two layouts: rows 0 and 2 are equal, and rows 1 and 3 are equal.
        // Every row has nine indices and includes 12.
        patternH = new Integer[][]{{5, 9, 10, 11, 12, 13, 14, 15, 19}, {1, 2, 3, 7, 12, 17, 21, 22, 23}, {5, 9, 10, 11, 12, 13, 14, 15, 19}, {1, 2, 3, 7, 12, 17, 21, 22, 23}};
        // Rows alternate the same way as patternH. The run stepping by five {2, 7, 12, 17, 22} and
        // the consecutive run {10..14} both pass through 12.
        patternLine = new Integer[][]{{2, 7, 12, 17, 22}, {10, 11, 12, 13, 14}, {2, 7, 12, 17, 22}, {10, 11, 12, 13, 14}};
        // Four distinct rows of nine indices each. Every row holds one run stepping by five and
        // one run stepping by one, joined at a shared value such as 20 in row 0. Row 1 lists its
        // second run in descending order.
        patternL = new Integer[][]{{0, 5, 10, 15, 20, 21, 22, 23, 24}, {4, 9, 14, 19, 24, 23, 22, 21, 20}, {0, 1, 2, 3, 4, 9, 14, 19, 24}, {0, 1, 2, 3, 4, 5, 10, 15, 20}};
        // Four identical rows of the same four indices, so the row chosen does not change the
        // result.
        patternEdgeMiddles = new Integer[][]{{2, 14, 22, 10}, {2, 14, 22, 10}, {2, 14, 22, 10}, {2, 14, 22, 10}};
        // Rows alternate between two ten-index layouts. Rows 0 and 2 hold the two runs stepping by
        // five from 0 and 4, and rows 1 and 3 hold the two consecutive runs 0..4 and 20..24.
        patternSides = new Integer[][]{{0, 5, 10, 15, 20, 4, 9, 14, 19, 24}, {0, 1, 2, 3, 4, 20, 21, 22, 23, 24}, {0, 5, 10, 15, 20, 4, 9, 14, 19, 24}, {0, 1, 2, 3, 4, 20, 21, 22, 23, 24}};
        // Four identical rows of the four indices 0, 4, 20 and 24.
        patternCorners = new Integer[][]{{0, 4, 20, 24}, {0, 4, 20, 24}, {0, 4, 20, 24}, {0, 4, 20, 24}};


        // {0, 0} repeats one value. Repeats appear throughout these arrays; for example, level 23
        // is three copies of 11.
        extraTilesLevel1 = new Integer[]{0, 0};
        extraTilesLevel2 = new Integer[]{9, 5, 10, 4};
        extraTilesLevel3 = new Integer[]{6, 12};
        // Holds a single value. Only levels 4, 10 and 56 carry one extra value.
        extraTilesLevel4 = new Integer[]{10};
        extraTilesLevel5 = new Integer[]{4, 2};
        extraTilesLevel6 = new Integer[]{8, 3, 7};
        extraTilesLevel7 = new Integer[]{5, 4, 6, 11};
        extraTilesLevel8 = new Integer[]{2, 10, 8, 1};
        extraTilesLevel9 = new Integer[]{6, 0};
        extraTilesLevel10 = new Integer[]{8};
        extraTilesLevel11 = new Integer[]{1, 4};
        extraTilesLevel12 = new Integer[]{7, 10};
        extraTilesLevel13 = new Integer[]{5, 1};
        extraTilesLevel14 = new Integer[]{8, 12, 12};
        extraTilesLevel15 = new Integer[]{7, 2};
        extraTilesLevel16 = new Integer[]{12, 4};
        extraTilesLevel17 = new Integer[]{0, 3};
        extraTilesLevel18 = new Integer[]{5, 5};
        extraTilesLevel19 = new Integer[]{0, 9, 9};
        extraTilesLevel20 = new Integer[]{10, 3, 11};
        extraTilesLevel21 = new Integer[]{4, 4, 5};
        extraTilesLevel22 = new Integer[]{2, 10, 0};
        extraTilesLevel23 = new Integer[]{11, 11, 11};
        extraTilesLevel24 = new Integer[]{10, 8, 8};
        extraTilesLevel25 = new Integer[]{4, 4, 3};
        extraTilesLevel26 = new Integer[]{11, 1};
        extraTilesLevel27 = new Integer[]{9, 9, 0, 1, 12};
        extraTilesLevel28 = new Integer[]{10, 10, 5, 8, 6};
        extraTilesLevel29 = new Integer[]{3, 3, 2, 11};
        extraTilesLevel30 = new Integer[]{0, 0, 8, 8};
        extraTilesLevel31 = new Integer[]{8, 10, 4, 0};
        extraTilesLevel32 = new Integer[]{7, 3, 11};
        extraTilesLevel33 = new Integer[]{4, 0};
        extraTilesLevel34 = new Integer[]{2, 2, 5, 8};
        extraTilesLevel35 = new Integer[]{12, 1, 10, 0};
        extraTilesLevel36 = new Integer[]{7, 3, 3};
        extraTilesLevel37 = new Integer[]{1, 4};
        extraTilesLevel38 = new Integer[]{2, 0};
        extraTilesLevel39 = new Integer[]{4, 4, 9, 9, 9};
        extraTilesLevel40 = new Integer[]{7, 2, 9, 3};
        extraTilesLevel41 = new Integer[]{2, 2, 2, 12, 12};
        extraTilesLevel42 = new Integer[]{9, 9, 5, 10, 10};
        // Level 43 gets a zero-length array instead of null, so a loop over
        // levelExtraTiles.get(42) runs zero times and needs no null check.
        extraTilesLevel43 = new Integer[0];
        extraTilesLevel44 = new Integer[]{1, 8, 8, 7, 7};
        extraTilesLevel45 = new Integer[]{2, 2};
        extraTilesLevel46 = new Integer[]{0, 5, 5, 4};
        extraTilesLevel47 = new Integer[]{2, 12, 5};
        extraTilesLevel48 = new Integer[]{9, 9, 10, 10};
        extraTilesLevel49 = new Integer[]{2, 8, 3};
        extraTilesLevel50 = new Integer[]{9, 9, 4, 7, 7};
        extraTilesLevel51 = new Integer[]{5, 1};
        extraTilesLevel52 = new Integer[]{7, 7, 4, 3};
        extraTilesLevel53 = new Integer[]{6, 12};
        extraTilesLevel54 = new Integer[]{10, 6, 11};
        extraTilesLevel55 = new Integer[]{1, 5};
        extraTilesLevel56 = new Integer[]{6};

        // The add order fixes the index: the k-th add becomes index k-1. Inserting a level here
        // shifts every later level by one. levelFixedTiles must shift the same way so that index i
        // still means the same level in both lists.
        levelExtraTiles.add(extraTilesLevel1);
        levelExtraTiles.add(extraTilesLevel2);
        levelExtraTiles.add(extraTilesLevel3);
        levelExtraTiles.add(extraTilesLevel4);
        levelExtraTiles.add(extraTilesLevel5);
        levelExtraTiles.add(extraTilesLevel6);
        levelExtraTiles.add(extraTilesLevel7);
        levelExtraTiles.add(extraTilesLevel8);
        levelExtraTiles.add(extraTilesLevel9);
        levelExtraTiles.add(extraTilesLevel10);
        levelExtraTiles.add(extraTilesLevel11);
        levelExtraTiles.add(extraTilesLevel12);
        levelExtraTiles.add(extraTilesLevel13);
        levelExtraTiles.add(extraTilesLevel14);
        levelExtraTiles.add(extraTilesLevel15);
        levelExtraTiles.add(extraTilesLevel16);
        levelExtraTiles.add(extraTilesLevel17);
        levelExtraTiles.add(extraTilesLevel18);
        levelExtraTiles.add(extraTilesLevel19);
        levelExtraTiles.add(extraTilesLevel20);
        levelExtraTiles.add(extraTilesLevel21);
        levelExtraTiles.add(extraTilesLevel22);
        levelExtraTiles.add(extraTilesLevel23);
        levelExtraTiles.add(extraTilesLevel24);
        levelExtraTiles.add(extraTilesLevel25);
        levelExtraTiles.add(extraTilesLevel26);
        levelExtraTiles.add(extraTilesLevel27);
        levelExtraTiles.add(extraTilesLevel28);
        levelExtraTiles.add(extraTilesLevel29);
        levelExtraTiles.add(extraTilesLevel30);
        levelExtraTiles.add(extraTilesLevel31);
        levelExtraTiles.add(extraTilesLevel32);
        levelExtraTiles.add(extraTilesLevel33);
        levelExtraTiles.add(extraTilesLevel34);
        levelExtraTiles.add(extraTilesLevel35);
        levelExtraTiles.add(extraTilesLevel36);
        levelExtraTiles.add(extraTilesLevel37);
        levelExtraTiles.add(extraTilesLevel38);
        levelExtraTiles.add(extraTilesLevel39);
        levelExtraTiles.add(extraTilesLevel40);
        levelExtraTiles.add(extraTilesLevel41);
        levelExtraTiles.add(extraTilesLevel42);
        levelExtraTiles.add(extraTilesLevel43);
        levelExtraTiles.add(extraTilesLevel44);
        levelExtraTiles.add(extraTilesLevel45);
        levelExtraTiles.add(extraTilesLevel46);
        levelExtraTiles.add(extraTilesLevel47);
        levelExtraTiles.add(extraTilesLevel48);
        levelExtraTiles.add(extraTilesLevel49);
        levelExtraTiles.add(extraTilesLevel50);
        levelExtraTiles.add(extraTilesLevel51);
        levelExtraTiles.add(extraTilesLevel52);
        levelExtraTiles.add(extraTilesLevel53);
        levelExtraTiles.add(extraTilesLevel54);
        levelExtraTiles.add(extraTilesLevel55);
        // After this add, levelExtraTiles holds 56 entries, the same count as levelFixedTiles and
        // the largest number isCheckpoint accepts.
        levelExtraTiles.add(extraTilesLevel56);

        // Pattern indices are positional like the level lists. For example, patterns.get(3) is
        // patternLine, whose row 1 is {10, 11, 12, 13, 14}.
        patterns.add(patternCenter);
        patterns.add(patternCornerTriangles);
        patterns.add(patternH);
        patterns.add(patternLine);
        patterns.add(patternL);
        patterns.add(patternEdgeMiddles);
        patterns.add(patternSides);
        patterns.add(patternCorners);
        // Each entry: {grid position, tile type}
        fixedTilesLevel1 = new Integer[][]{{2, 3}, {11, 0}, {12, 2}, {14, 0}, {22, 1}};
        fixedTilesLevel2 = new Integer[][]{{0, 10}, {4, 9}, {12, 5}, {19, 7}, {20, 4}, {24, 11}};
        fixedTilesLevel3 = new Integer[][]{{4, 8}, {10, 1}, {12, 12}, {13, 6}, {20, 2}, {24, 9}};
        fixedTilesLevel4 = new Integer[][]{{2, 0}, {10, 5}, {12, 10}, {14, 3}, {22, 2}};
        fixedTilesLevel5 = new Integer[][]{{0, 2}, {6, 12}, {8, 9}, {16, 8}, {18, 0}, {24, 4}};
        fixedTilesLevel6 = new Integer[][]{{0, 4}, {3, 3}, {9, 8}, {12, 7}, {20, 5}, {24, 6}};
        fixedTilesLevel7 = new Integer[][]{{0, 12}, {2, 6}, {4, 2}, {10, 11}, {14, 4}, {20, 0}, {22, 5}, {24, 1}};
        fixedTilesLevel8 = new Integer[][]{{1, 4}, {3, 6}, {6, 1}, {8, 8}, {16, 10}, {18, 2}, {22, 12}};
        fixedTilesLevel9 = new Integer[][]{{0, 1}, {4, 11}, {10, 0}, {12, 2}, {14, 6}, {22, 3}, {23, 6}};
        fixedTilesLevel10 = new Integer[][]{{0, 12}, {8, 11}, {16, 9}, {20, 8}, {24, 7}};
        fixedTilesLevel11 = new Integer[][]{{0, 4}, {2, 12}, {5, 7}, {9, 11}, {15, 2}, {19, 3}, {24, 1}};
        fixedTilesLevel12 = new Integer[][]{{2, 0}, {5, 10}, {8, 3}, {11, 6}, {19, 7}, {22, 9}};
        fixedTilesLevel13 = new Integer[][]{{0, 10}, {3, 10}, {6, 12}, {9, 5}, {15, 1}, {18, 4}, {24, 9}};
        fixedTilesLevel14 = new Integer[][]{{0, 12}, {1, 12}, {4, 8}, {10, 10}, {14, 1}, {22, 0}};
        fixedTilesLevel15 = new Integer[][]{{0, 0}, {3, 7}, {4, 11}, {15, 2}, {19, 9}, {20, 5}, {23, 3}};
        fixedTilesLevel16 = new Integer[][]{{0, 11}, {4, 6}, {6, 12}, {11, 10}, {13, 1}, {15, 8}, {18, 4}, {20, 8}, {24, 0}};
        fixedTilesLevel17 = new Integer[][]{{1, 8}, {5, 8}, {8, 0}, {12, 7}, {16, 3}, {23, 2}, {24, 3}};
        fixedTilesLevel18 = new Integer[][]{{0, 11}, {4, 9}, {12, 1}, {14, 5}, {20, 9}, {21, 5}, {24, 4}};
        fixedTilesLevel19 = new Integer[][]{{0, 10}, {3, 7}, {12, 0}, {15, 4}, {19, 9}, {21, 9}, {24, 12}};
        fixedTilesLevel20 = new Integer[][]{{2, 3}, {3, 10}, {5, 5}, {14, 0}, {15, 0}, {16, 11}, {23, 2}};
        fixedTilesLevel21 = new Integer[][]{{0, 6}, {4, 7}, {6, 4}, {10, 7}, {12, 5}, {18, 4}, {19, 3}, {22, 8}};
        fixedTilesLevel22 = new Integer[][]{{0, 8}, {4, 2}, {5, 9}, {12, 8}, {18, 1}, {20, 0}, {24, 10}};
        fixedTilesLevel23 = new Integer[][]{{2, 12}, {10, 1}, {12, 11}, {14, 7}, {15, 2}, {17, 11}, {21, 1}, {24, 11}};
        fixedTilesLevel24 = new Integer[][]{{2, 5}, {3, 8}, {5, 6}, {9, 12}, {11, 10}, {13, 8}, {15, 12}, {19, 6}, {22, 5}};
        fixedTilesLevel25 = new Integer[][]{{0, 2}, {4, 0}, {7, 4}, {10, 4}, {14, 1}, {15, 0}, {17, 3}, {20, 11}, {24, 2}};
        fixedTilesLevel26 = new Integer[][]{{1, 12}, {2, 12}, {4, 6}, {6, 1}, {17, 7}, {18, 11}, {20, 8}, {24, 8}};
        fixedTilesLevel27 = new Integer[][]{{2, 3}, {5, 1}, {9, 9}, {12, 12}, {14, 2}, {15, 9}, {19, 0}, {22, 2}, {24, 3}};
        fixedTilesLevel28 = new Integer[][]{{0, 8}, {1, 2}, {4, 10}, {6, 11}, {10, 5}, {16, 2}, {20, 6}, {23, 3}, {24, 10}};
        fixedTilesLevel29 = new Integer[][]{{0, 9}, {5, 11}, {8, 3}, {9, 8}, {12, 9}, {14, 10}, {15, 2}, {18, 3}, {19, 10}, {21, 1},
                {22, 1}, {22, 1}};
        fixedTilesLevel30 = new Integer[][]{{0, 7}, {1, 0}, {2, 0}, {4, 9}, {5, 7}, {6, 4}, {8, 7}, {9, 10}, {12, 10}, {15, 3},
                {16, 9}, {18, 1}, {19, 1}, {20, 3}, {22, 8}, {23, 8}, {24, 4}};
        fixedTilesLevel31 = new Integer[][]{{2, 12}, {3, 12}, {4, 2}, {5, 8}, {7, 10}, {11, 5}, {13, 9}, {17, 0}, {19, 4}, {22, 5}};
        fixedTilesLevel32 = new Integer[][]{{3, 5}, {4, 2}, {5, 8}, {10, 11}, {12, 3}, {13, 7}, {21, 4}, {24, 2}};
        fixedTilesLevel33 = new Integer[][]{{0, 8}, {4, 5}, {8, 8}, {10, 4}, {12, 9}, {16, 5}, {20, 7}, {22, 0}, {24, 2}};
        fixedTilesLevel34 = new Integer[][]{{1, 7}, {3, 11}, {5, 2}, {6, 7}, {8, 11}, {9, 5}, {10, 0}, {14, 0}, {15, 8}, {16, 6},
                {18, 1}, {19, 2}, {21, 6}, {23, 1}};
        fixedTilesLevel35 = new Integer[][]{{1, 9}, {3, 9}, {5, 10}, {9, 12}, {14, 5}, {15, 0}, {16, 4}, {18, 11}, {19, 1}, {20, 4},
                {24, 11}};
        fixedTilesLevel36 = new Integer[][]{{0, 11}, {3, 3}, {4, 9}, {5, 11}, {8, 3}, {12, 1}, {15, 11}, {16, 7}, {19, 1}, {20, 4},
                {21, 4}};
        fixedTilesLevel37 = new Integer[][]{{1, 4}, {4, 12}, {5, 0}, {7, 11}, {11, 1}, {15, 0}, {17, 11}, {23, 2}};
        fixedTilesLevel38 = new Integer[][]{{1, 0}, {2, 8}, {3, 2}, {7, 8}, {10, 5}, {14, 5}, {16, 10}, {18, 10}, {22, 3}, {23, 10}};
        fixedTilesLevel39 = new Integer[][]{{1, 4}, {2, 3}, {3, 4}, {4, 8}, {11, 1}, {13, 12}, {19, 9}, {20, 8}, {21, 9}, {22, 1},
                {23, 9}};
        fixedTilesLevel40 = new Integer[][]{{3, 11}, {5, 10}, {6, 7}, {7, 12}, {8, 2}, {11, 12}, {12, 12}, {13, 12}, {16, 3}, {17, 12},
                {18, 9}, {19, 10}, {21, 11}};
        fixedTilesLevel41 = new Integer[][]{{0, 8}, {1, 2}, {2, 1}, {3, 2}, {4, 8}, {7, 2}, {11, 9}, {13, 8}, {15, 4}, {19, 3},
                {20, 4}, {21, 12}, {22, 1}, {23, 12}, {24, 3}};
        fixedTilesLevel42 = new Integer[][]{{2, 7}, {5, 3}, {6, 9}, {8, 9}, {12, 5}, {15, 1}, {16, 10}, {18, 10}, {19, 8}, {21, 1},
                {23, 8}};
        fixedTilesLevel43 = new Integer[][]{{0, 3}, {1, 5}, {2, 11}, {3, 5}, {4, 0}, {5, 3}, {7, 11}, {9, 0}, {11, 4}, {13, 4},
                {15, 8}, {17, 8}, {19, 8}, {22, 10}};
        fixedTilesLevel44 = new Integer[][]{{0, 3}, {2, 1}, {4, 3}, {5, 8}, {6, 11}, {8, 11}, {9, 8}, {10, 5}, {12, 5}, {14, 5},
                {16, 10}, {18, 10}, {20, 2}, {21, 7}, {23, 7}, {24, 2}};
        fixedTilesLevel45 = new Integer[][]{{1, 2}, {2, 12}, {8, 1}, {9, 7}, {15, 7}, {16, 0}, {22, 1}, {23, 2}};
        fixedTilesLevel46 = new Integer[][]{{2, 11}, {3, 5}, {5, 11}, {6, 0}, {9, 11}, {15, 4}, {17, 7}, {18, 5}, {19, 7}, {21, 1},
                {23, 1}};
        fixedTilesLevel47 = new Integer[][]{{0, 3}, {1, 3}, {5, 2}, {7, 11}, {9, 4}, {13, 12}, {15, 5}, {17, 6}, {19, 4}, {20, 7},
                {21, 7}};
        fixedTilesLevel48 = new Integer[][]{{0, 1}, {1, 1}, {4, 0}, {5, 9}, {7, 8}, {8, 9}, {10, 11}, {11, 4}, {13, 4}, {14, 11},
                {16, 10}, {17, 8}, {19, 10}, {20, 0}, {23, 2}, {24, 2}};
        fixedTilesLevel49 = new Integer[][]{{0, 4}, {1, 2}, {2, 4}, {4, 4}, {6, 1}, {9, 8}, {10, 5}, {12, 5}, {14, 5}, {15, 3},
                {18, 10}, {19, 10}, {20, 9}, {22, 9}, {23, 9}};
        fixedTilesLevel50 = new Integer[][]{{0, 5}, {1, 7}, {3, 5}, {6, 9}, {8, 9}, {9, 10}, {12, 8}, {13, 10}, {16, 4}, {18, 7},
                {19, 10}, {20, 3}, {21, 3}, {23, 10}, {24, 10}};
        fixedTilesLevel51 = new Integer[][]{{0, 2}, {1, 8}, {2, 8}, {3, 8}, {4, 2}, {5, 7}, {9, 7}, {10, 4}, {12, 0}, {14, 4}, {15, 9},
                {16, 3}, {18, 3}, {19, 9}, {20, 2}, {21, 5}, {22, 10}, {23, 1}, {24, 2}};
        fixedTilesLevel52 = new Integer[][]{{0, 6}, {1, 6}, {3, 12}, {4, 12}, {5, 5}, {7, 8}, {9, 3}, {10, 2}, {11, 7}, {14, 0},
                {15, 2}, {16, 7}, {17, 8}, {19, 4}, {21, 1}, {23, 0}, {24, 1}};
        fixedTilesLevel53 = new Integer[][]{{0, 0}, {4, 0}, {5, 4}, {6, 4}, {8, 5}, {9, 6}, {14, 11}, {15, 12}, {16, 10}, {18, 8},
                {20, 3}, {21, 10}, {23, 8}, {24, 3}};
        // Level 54 lists all 25 positions from 0 through 24, once each and in rising order. Levels
        // 55 and 56 do the same.
        fixedTilesLevel54 = new Integer[][]{{0, 1}, {1, 5}, {2, 5}, {3, 8}, {4, 2}, {5, 11}, {6, 5}, {7, 5}, {8, 2}, {9, 8}, {10, 4},
                {11, 4}, {12, 2}, {13, 12}, {14, 12}, {15, 10}, {16, 2}, {17, 3}, {18, 7}, {19, 6}, {20, 2}, {21, 0},
                {22, 3}, {23, 7}, {24, 7}};
        fixedTilesLevel55 = new Integer[][]{{0, 6}, {1, 7}, {2, 8}, {3, 0}, {4, 5}, {5, 9}, {6, 7}, {7, 8}, {8, 3}, {9, 1}, {10, 10},
                {11, 10}, {12, 9}, {13, 12}, {14, 12}, {15, 11}, {16, 7}, {17, 3}, {18, 4}, {19, 4}, {20, 0}, {21, 6},
                {22, 2}, {23, 11}, {24, 3}};
        fixedTilesLevel56 = new Integer[][]{{0, 8}, {1, 6}, {2, 8}, {3, 12}, {4, 5}, {5, 0}, {6, 8}, {7, 2}, {8, 2}, {9, 11}, {10, 3},
                {11, 7}, {12, 9}, {13, 1}, {14, 3}, {15, 0}, {16, 4}, {17, 4}, {18, 0}, {19, 11}, {20, 5}, {21, 10},
                {22, 3}, {23, 12}, {24, 1}};
        // Uses the same positional mapping as levelExtraTiles. levelFixedTiles.get(0) is
        // fixedTilesLevel1, so its first pair {2, 3} places type 3 at position 2 in level 1.
        levelFixedTiles.add(fixedTilesLevel1);
        levelFixedTiles.add(fixedTilesLevel2);
        levelFixedTiles.add(fixedTilesLevel3);
        levelFixedTiles.add(fixedTilesLevel4);
        levelFixedTiles.add(fixedTilesLevel5);
        levelFixedTiles.add(fixedTilesLevel6);
        levelFixedTiles.add(fixedTilesLevel7);
        levelFixedTiles.add(fixedTilesLevel8);
        levelFixedTiles.add(fixedTilesLevel9);
        levelFixedTiles.add(fixedTilesLevel10);
        levelFixedTiles.add(fixedTilesLevel11);
        levelFixedTiles.add(fixedTilesLevel12);
        levelFixedTiles.add(fixedTilesLevel13);
        levelFixedTiles.add(fixedTilesLevel14);
        levelFixedTiles.add(fixedTilesLevel15);
        levelFixedTiles.add(fixedTilesLevel16);
        levelFixedTiles.add(fixedTilesLevel17);
        levelFixedTiles.add(fixedTilesLevel18);
        levelFixedTiles.add(fixedTilesLevel19);
        levelFixedTiles.add(fixedTilesLevel20);
        levelFixedTiles.add(fixedTilesLevel21);
        levelFixedTiles.add(fixedTilesLevel22);
        levelFixedTiles.add(fixedTilesLevel23);
        levelFixedTiles.add(fixedTilesLevel24);
        levelFixedTiles.add(fixedTilesLevel25);
        levelFixedTiles.add(fixedTilesLevel26);
        levelFixedTiles.add(fixedTilesLevel27);
        levelFixedTiles.add(fixedTilesLevel28);
        levelFixedTiles.add(fixedTilesLevel29);
        levelFixedTiles.add(fixedTilesLevel30);
        levelFixedTiles.add(fixedTilesLevel31);
        levelFixedTiles.add(fixedTilesLevel32);
        levelFixedTiles.add(fixedTilesLevel33);
        levelFixedTiles.add(fixedTilesLevel34);
        levelFixedTiles.add(fixedTilesLevel35);
        levelFixedTiles.add(fixedTilesLevel36);
        levelFixedTiles.add(fixedTilesLevel37);
        levelFixedTiles.add(fixedTilesLevel38);
        levelFixedTiles.add(fixedTilesLevel39);
        levelFixedTiles.add(fixedTilesLevel40);
        levelFixedTiles.add(fixedTilesLevel41);
        levelFixedTiles.add(fixedTilesLevel42);
        levelFixedTiles.add(fixedTilesLevel43);
        levelFixedTiles.add(fixedTilesLevel44);
        levelFixedTiles.add(fixedTilesLevel45);
        levelFixedTiles.add(fixedTilesLevel46);
        levelFixedTiles.add(fixedTilesLevel47);
        levelFixedTiles.add(fixedTilesLevel48);
        levelFixedTiles.add(fixedTilesLevel49);
        levelFixedTiles.add(fixedTilesLevel50);
        levelFixedTiles.add(fixedTilesLevel51);
        levelFixedTiles.add(fixedTilesLevel52);
        levelFixedTiles.add(fixedTilesLevel53);
        levelFixedTiles.add(fixedTilesLevel54);
        levelFixedTiles.add(fixedTilesLevel55);
        // The 56th and last add. Level 56 is also the last level for which isCheckpoint returns
        // true.
        levelFixedTiles.add(fixedTilesLevel56);

        // levelStars starts as an empty list, and it has no initializer of its own, so this is its
        // first value. Any first static access to the class runs this whole block, so the list
        // exists before other code can fill it. The field is not final, so other code may also
        // replace the list outright.
        levelStars=new ArrayList<>();
    }
}
