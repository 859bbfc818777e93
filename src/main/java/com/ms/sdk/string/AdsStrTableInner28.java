/*
 * Ten package-private static getters, numbered 0 to 9 in their names, each allocate a new int
 * array per call and pass it with a fixed int to StringConvert.convert. Each returns that String
 * without changing it. The class has no fields, so nothing is kept between calls here, and every
 * call repeats the allocation. Only callers inside com.ms.sdk.string can reach these methods.
 */
package com.ms.sdk.string;

// Encoded string entries, each decoded on demand through StringConvert.
class AdsStrTableInner28 {
     static String getInner28String0() {
        int[] encoded = new int[]{58995560, 15932228, 85472210, 27408792, 83491101, };
        return StringConvert.convert(encoded, 193);
        }

     static String getInner28String1() {
        int[] encoded = new int[]{66421097, 34416600, 65895475, 25537812, 71778888, 12604428, 91606606, 39844440, };
        return StringConvert.convert(encoded, 434);
        }

     static String getInner28String2() {
        int[] encoded = new int[]{56357686, 77394420, 17162200, 13124380, 48268936, 89196660, 49109945, 52653333, 69068880, };
        return StringConvert.convert(encoded, 120);
        }

     static String getInner28String3() {
        int[] encoded = new int[]{92865490, 87932210, 67126600, 33938760, 99093318, 871115, 37691111, 30074440, };
        return StringConvert.convert(encoded, 415);
        }

     static String getInner28String4() {
        // This array holds 18 values, the longest in this class, and is paired with 90.
        int[] encoded = new int[]{53192190, 58485390, 37398552, 19371087, 40363285, 51793234, 34576504, 67697665, 52032140, 98039711, 51208680, 18724312, 79975340, 1203285, 57529585, 64009612, 47125365, 35755340, };
        return StringConvert.convert(encoded, 90);
        }

     static String getInner28String5() {
        // The array is created inside the method, so convert can alter it without affecting later
        // calls to this getter; here 10 values go with 436.
        int[] encoded = new int[]{61035475, 52343285, 34138792, 99245560, 6288760, 9079873, 4141100, 59829855, 75571105, 39754400, };
        return StringConvert.convert(encoded, 436);
        }

     static String getInner28String6() {
        int[] encoded = new int[]{97022190, 75922156, 87325345, 92447609, 74237665, 15361066, 73524328, 69531065, 19599855, 24736498, 7479648, 54929711, 3003261, };
        return StringConvert.convert(encoded, 75);
        }

     static String getInner28String7() {
        int[] encoded = new int[]{10352190, 31738624, 13116414, 26439783, 28128760, 20797462, 63809738, 30858520, 88885475, 56251083, 96991072, 11864316, 25785435, 74143237, 67967525, };
        return StringConvert.convert(encoded, 392);
        }

     static String getInner28String8() {
        int[] encoded = new int[]{24202190, 31099702, 64197483, 24433261, 67589855, 48779594, 53082164, 56136390, 84656570, 62795335, 34368608, 7828584, 74107469, 76494300, };
        return StringConvert.convert(encoded, 253);
        }

     static String getInner28String9() {
        // Fifteen values go with 176. AdsStrTableInner30.getInner30String4 passes the same second
        // argument with its 3 values, so that argument alone does not tell entries apart.
        int[] encoded = new int[]{44338760, 28098624, 5499621, 48917609, 55685475, 79602166, 21146498, 97769612, 48764380, 987476, 38594304, 81791068, 1645390, 10216474, 36469675, };
        return StringConvert.convert(encoded, 176);
        }
}
