/*
 * Ten package-private static getters each allocate a fresh int array per call and return
 * StringConvert.convert of that array and a fixed int. The class holds no fields, so the getters
 * do not depend on one another or on call order. Access is limited to the com.ms.sdk.string
 * package.
 */
package com.ms.sdk.string;

// Encoded string entries, each decoded on demand through StringConvert.
class AdsStrTableInner30 {
     static String getInner30String0() {
        int[] encoded = new int[]{48625545, 85991105, 79917770, 31277812, 28453303, 78634412, 56252228, 92415485, 56675540, };
        return StringConvert.convert(encoded, 232);
        }

     static String getInner30String1() {
        // Six values go with 136. getInner30String9 below passes the same 136 with 11 values, so
        // the arrays differ even where the second argument matches.
        int[] encoded = new int[]{51939999, 7441110, 66309909, 82495595, 3079873, 14125605, };
        return StringConvert.convert(encoded, 136);
        }

     static String getInner30String2() {
        int[] encoded = new int[]{44707812, 20429999, 53973351, 37761116, 74502210, 45038776, 84666666, };
        // Seven values go with 2, the same second argument that
        // AdsStrTableInner27.getInner27String1 uses with 12 values.
        return StringConvert.convert(encoded, 2);
        }

     static String getInner30String3() {
        int[] encoded = new int[]{75981116, 71451111, 80576702, 87997812, 36706630, 20409873, 90825555, 71521095, 52532236, 87966630, 96877700, 47253303, 11996666, };
        return StringConvert.convert(encoded, 82);
        }

     static String getInner30String4() {
        // This is the shortest array in this class, three values, passed with 176.
        int[] encoded = new int[]{1286618, 43327700, 48564464, };
        return StringConvert.convert(encoded, 176);
        }

     static String getInner30String5() {
        int[] encoded = new int[]{19253345, 62798840, 95635515, 40457763, 73399999, 17718784, };
        return StringConvert.convert(encoded, 178);
        }

     static String getInner30String6() {
        int[] encoded = new int[]{50695490, 62074388, 21693315, 38396600, 95934468, };
        return StringConvert.convert(encoded, 319);
        }

     static String getInner30String7() {
        int[] encoded = new int[]{45569774, 92431069, 31822164, 21212166, 91571073, 54776474, 30566468, 78403285, 38145390, 21386390, 93071077, 77402138, };
        return StringConvert.convert(encoded, 39);
        }

     static String getInner30String8() {
        int[] encoded = new int[]{24607602, 17771069, 60489738, 38737581, 60408584, 10607553, 3939702, };
        return StringConvert.convert(encoded, 367);
        }

     static String getInner30String9() {
        int[] encoded = new int[]{3954332, 88571068, 37154300, 75866570, 61731086, 48112138, 49799738, 99922166, 89527511, 28355395, 1978624, };
        return StringConvert.convert(encoded, 136);
        }
}
