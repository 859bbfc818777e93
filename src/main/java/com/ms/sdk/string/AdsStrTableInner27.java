/*
 * Ten static getters each build a new int array from a literal and return whatever
 * StringConvert.convert yields for that array plus a second int fixed per method. The class has no
 * fields, so the calls share no state here and can run in any order. The class and its methods are
 * package-private, so only code in com.ms.sdk.string can call them.
 */
package com.ms.sdk.string;

// Encoded string entries, each decoded on demand through StringConvert.
class AdsStrTableInner27 {
     static String getInner27String0() {
        // The trailing comma after the last literal adds no element, so this array holds 13
        // values, and it is passed with 313.
        int[] encoded = new int[]{70542190, 66726570, 29802202, 47011110, 32383297, 50247777, 66918800, 22856606, 80356570, 73591099, 40706666, 71891110, 44896612, };
        return StringConvert.convert(encoded, 313);
        }

     static String getInner27String1() {
        int[] encoded = new int[]{268760, 41593285, 98955505, 88845550, 84227693, 22443333, 35742200, 83677707, 18075475, 8323324, 79184404, 20732220, };
        // The same pattern with 12 values and 2: changing any literal or the second argument
        // changes only what convert receives for this getter.
        return StringConvert.convert(encoded, 2);
        }

     static String getInner27String2() {
        int[] encoded = new int[]{18818808, 77511095, 14616630, 23028800, };
        return StringConvert.convert(encoded, 529);
        }

     static String getInner27String3() {
        int[] encoded = new int[]{1244388, 49622204, 13973306, 40617665, 20488840, 50887770, 90435510, 62276666, };
        return StringConvert.convert(encoded, 586);
        }

     static String getInner27String4() {
        int[] encoded = new int[]{55617679, 59305500, 65286570, 73984420, 62241100, };
        return StringConvert.convert(encoded, 551);
        }

     static String getInner27String5() {
        int[] encoded = new int[]{15058912, 49923303, 83377791, 10158760, 18196630, 31992200, };
        return StringConvert.convert(encoded, 412);
        }

     static String getInner27String6() {
        int[] encoded = new int[]{1367812, 71803315, 31868872, 55589909, };
        return StringConvert.convert(encoded, 56);
        }

     static String getInner27String7() {
        // This is the shortest array in this class, three values, and it goes with 323.
        int[] encoded = new int[]{95419981, 90024460, 37474412, };
        return StringConvert.convert(encoded, 323);
        }

     static String getInner27String8() {
        int[] encoded = new int[]{83072238, 74516630, 24342204, 95422210, };
        return StringConvert.convert(encoded, 504);
        }

     static String getInner27String9() {
        // Eight values go with 205; a new array is allocated on every call.
        int[] encoded = new int[]{51774420, 1231115, 84666570, 12808912, 45576606, 16638776, 21726600, 67887847, };
        return StringConvert.convert(encoded, 205);
        }
}
