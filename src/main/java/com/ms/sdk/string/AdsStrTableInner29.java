/*
 * Each of ten package-private static getters creates a local int array from a literal and returns
 * the result of StringConvert.convert on that array and a per-method int. The class has no fields,
 * so calls are independent and have no required order, and each call allocates its array again.
 * Only code in com.ms.sdk.string can call these getters.
 */
package com.ms.sdk.string;

// Encoded string entries, each decoded on demand through StringConvert.
class AdsStrTableInner29 {
     static String getInner29String0() {
        int[] encoded = new int[]{37929855, 57831078, 80395345, 3527609, 42266570, 30283249, 83313249, 72986408, 66947665, 90741068, 82703228, 13925340, 45096474, 5604300, };
        return StringConvert.convert(encoded, 223);
        }

     static String getInner29String1() {
        int[] encoded = new int[]{57696570, 17844312, 53263207, 49978696, 964380, 81881083, 93739747, 63372136, 83965475, 84649612, 13889684, 36152136, };
        return StringConvert.convert(encoded, 514);
        }

     static String getInner29String2() {
        int[] encoded = new int[]{58134388, 95632200, 4948920, 17897574, 56988808, 97143345, 48661095, };
        return StringConvert.convert(encoded, 432);
        }

     static String getInner29String3() {
        int[] encoded = new int[]{30334184, 145610, 84764420, 75961112, 7883348, 40859981, 32194448, };
        return StringConvert.convert(encoded, 198);
        }

     static String getInner29String4() {
        int[] encoded = new int[]{84236684, 60976606, 13404460, 10388888, 85796702, 50151114, 63727693, 46041101, 20436390, 42372200, 22005415, 67303300, 84473321, };
        return StringConvert.convert(encoded, 535);
        }

     static String getInner29String5() {
        int[] encoded = new int[]{12941114, 65392202, 85973345, 4064188, };
        // Four values go with 39, the same second argument that
        // AdsStrTableInner30.getInner30String7 passes.
        return StringConvert.convert(encoded, 39);
        }

     static String getInner29String6() {
        int[] encoded = new int[]{13015495, 39418776, 73628792, 29024416, 45998808, 45731047, };
        return StringConvert.convert(encoded, 62);
        }

     static String getInner29String7() {
        int[] encoded = new int[]{95869900, 71632222, 84626714, 73446660, 97559756, 45426606, 58942218, 92692224, 92914188, };
        return StringConvert.convert(encoded, 58);
        }

     static String getInner29String8() {
        int[] encoded = new int[]{71468832, 43425580, 8121116, 84851112, 69102116, 23142094, 43499423, };
        return StringConvert.convert(encoded, 435);
        }

     static String getInner29String9() {
        // Eight values go with 599, the largest second argument in these six classes.
        int[] encoded = new int[]{78535520, 8741116, 10907812, 1791112, 47158920, 20749522, 70436282, 61599423, };
        return StringConvert.convert(encoded, 599);
        }
}
