/*
 * Like the other numbered tables, this class has ten package-private static getters. Each creates
 * a new int array from a literal on every call and returns what StringConvert.convert gives for
 * that array and a fixed int. The class has no fields, so there is no shared state and no call
 * order to keep. Its arrays are the longest among these six classes, but the call pattern is the
 * same.
 */
package com.ms.sdk.string;

// Encoded string entries, each decoded on demand through StringConvert.
class AdsStrTableInner3 {
     static String getInner3String0() {
        int[] encoded = new int[]{41857798, 31919909, 74052238, 24479873, 53745570, 81584400, 26275505, 91239900, 55335475, 22926708, 70056630, 25969900, 66915505, 78748888, };
        return StringConvert.convert(encoded, 462);
        }

     static String getInner3String1() {
        // This array holds 30 values, the most of any getter in these six classes, and is passed
        // with 49; the trailing comma adds no 31st element.
        int[] encoded = new int[]{44889891, 12532222, 26057763, 34223138, 29297819, 4926660, 61501105, 95886696, 79507847, 49964204, 35423300, 29903138, 73737784, 60291108, 53597679, 66298968, 54904404, 27791114, 42843138, 95828680, 27195550, 93933315, 57468928, 96231121, 49903240, 53377756, 2583291, 12068968, 61793303, 85201114, };
        return StringConvert.convert(encoded, 49);
        }

     static String getInner3String2() {
        // Twenty values go with 267.
        int[] encoded = new int[]{98065485, 27669990, 48427700, 34354456, 94391111, 7188840, 27064400, 75349414, 73714388, 99976672, 40135560, 92398368, 98561065, 14636594, 96423348, 61372210, 30047826, 64264420, 52881116, 8273363, };
        return StringConvert.convert(encoded, 267);
        }

     static String getInner3String3() {
        int[] encoded = new int[]{23474340, 46876660, 1688840, 1233348, 76791121, 66567581, 37014404, 93367770, 72338800, 37139693, 32877707, 48418920, 97946690, 39692194, 90066618, 94419909, };
        return StringConvert.convert(encoded, 353);
        }

     static String getInner3String4() {
        int[] encoded = new int[]{27021099, 88416702, 53527798, 34486684, 99843303, 61471110, 86134464, 223195, 82741099, 74158928, 15919945, 42517826, 96013315, 48868928, 16702242, };
        return StringConvert.convert(encoded, 335);
        }

     static String getInner3String5() {
        int[] encoded = new int[]{42528816, 14296702, 15332220, 45961099, 50723348, 6511105, 57634444, 79858880, };
        return StringConvert.convert(encoded, 578);
        }

     static String getInner3String6() {
        int[] encoded = new int[]{821109, 37415505, 50686690, 5497805, 29332194, 32452206, 58631101, };
        return StringConvert.convert(encoded, 256);
        }

     static String getInner3String7() {
        int[] encoded = new int[]{28232198, 81662224, 89461097, 32445500, 77423345, 52871105, 83922200, };
        return StringConvert.convert(encoded, 42);
        }

     static String getInner3String8() {
        // Twenty-three values go with 433. Adding or removing a literal changes the array length
        // that convert receives.
        int[] encoded = new int[]{25507735, 4946660, 51703354, 9513333, 68744428, 13414404, 53648680, 80229990, 63115525, 40773348, 8915605, 92072166, 4487707, 967770, 28119900, 4202154, 37556606, 29533345, 46341115, 79131097, 98391103, 56144404, 24326348, };
        return StringConvert.convert(encoded, 433);
        }

     static String getInner3String9() {
        // Fourteen values go with 158.
        int[] encoded = new int[]{58927686, 90759873, 96083330, 69137770, 93833303, 66962228, 77573285, 63829900, 92125525, 8115500, 59977805, 68373312, 38925555, 81984476, };
        return StringConvert.convert(encoded, 158);
        }
}
