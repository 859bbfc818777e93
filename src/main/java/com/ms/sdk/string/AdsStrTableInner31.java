/*
 * Ten static package-private getters each create a new int array and return StringConvert.convert
 * applied to it and a fixed per-method int. No fields exist, so calls keep no state here and can
 * happen in any order. Only classes in com.ms.sdk.string can call them.
 */
package com.ms.sdk.string;

// Encoded string entries, each decoded on demand through StringConvert.
class AdsStrTableInner31 {
     static String getInner31String0() {
        int[] encoded = new int[]{18793336, 42711107, 38819927, };
        return StringConvert.convert(encoded, 328);
        }

     static String getInner31String1() {
        int[] encoded = new int[]{33595575, 54367812, 60069873, 55916570, 77208928, 74603333, 1943321, 29927707, 77496660, };
        // Nine values go with 4.
        return StringConvert.convert(encoded, 4);
        }

     static String getInner31String2() {
        int[] encoded = new int[]{53929999, 19436672, 60089909, 10068880, 153285, 67838840, 96116600, };
        return StringConvert.convert(encoded, 526);
        }

     static String getInner31String3() {
        int[] encoded = new int[]{87157679, 37606660, 86096600, 21664456, 84621111, 69639945, 32405500, 59114380, 83658840, 91241100, };
        return StringConvert.convert(encoded, 91);
        }

     static String getInner31String4() {
        // This array holds only two values, the shortest among these six classes, and is passed
        // with 126.
        int[] encoded = new int[]{56972222, 71454460, };
        return StringConvert.convert(encoded, 126);
        }

     static String getInner31String5() {
        int[] encoded = new int[]{97067700, 48075525, 61283345, 25902224, 39153324, 29809873, 44481121, };
        return StringConvert.convert(encoded, 410);
        }

     static String getInner31String6() {
        int[] encoded = new int[]{26017763, 89182222, 61403300, 99344404, 56304432, };
        return StringConvert.convert(encoded, 481);
        }

     static String getInner31String7() {
        int[] encoded = new int[]{22218784, 42037798, 59918776, 84686660, 58361100, };
        return StringConvert.convert(encoded, 148);
        }

     static String getInner31String8() {
        int[] encoded = new int[]{10291115, 78302242, 4553345, 71624380, 65506708, 57738808, 87005570, };
        return StringConvert.convert(encoded, 362);
        }

     static String getInner31String9() {
        // Eight values go with 131; because the array is local, each call gives convert its own
        // copy of these literals.
        int[] encoded = new int[]{95138944, 93971101, 85613342, 55395475, 37033330, 22676582, 29712218, 61092202, };
        return StringConvert.convert(encoded, 131);
        }
}
