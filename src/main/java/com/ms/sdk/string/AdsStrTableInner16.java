/*
 * Supplies ten values, each the output of StringConvert.convert on an int array and an int
 * hard-coded in its own static, package-private method. The methods hold no state and share
 * nothing, so call order does not matter to this class, and every call recomputes its result.
 */
package com.ms.sdk.string;

class AdsStrTableInner16 {
   static String decodeString0() {
      // Seven elements, the shortest length in this class, shared by decodeString4, decodeString8
      // and decodeString9.
      return StringConvert.convert(new int[]{91256690, 93512224, 73851111, 27816696, 29356570, 10904420, 9804400}, 407);
   }

   static String decodeString1() {
      return StringConvert.convert(new int[]{24063327, 95456606, 35238800, 35978840, 53036582, 24011095, 11273315, 99185500}, 448);
   }

   static String decodeString2() {
      // Twelve elements, tied with decodeString3 for the longest array here.
      return StringConvert.convert(new int[]{91491112, 30132234, 67427686, 53209972, 90396630, 74271115, 88538832, 45122202, 93338912, 6821095, 83401105, 39631100}, 231);
   }

   static String decodeString3() {
      return StringConvert.convert(new int[]{26501097, 27538800, 18142198, 87307777, 83843324, 87336666, 92983330, 38634484, 7269855, 51046630, 37188800, 22806690}, 304);
   }

   static String decodeString4() {
      return StringConvert.convert(new int[]{26516690, 74684400, 52761107, 37406570, 89041107, 3659909, 24676726}, 34);
   }

   static String decodeString5() {
      // Nothing here checks the return value of convert; whatever it yields goes straight to the
      // caller.
      return StringConvert.convert(new int[]{6326594, 32869972, 47724420, 37773303, 88651110, 73872232, 36139855, 48324420, 81739900}, 35);
   }

   static String decodeString6() {
      return StringConvert.convert(new int[]{29891115, 5994448, 13854388, 10037693, 54483303, 51006570, 73855525, 17979900}, 261);
   }

   static String decodeString7() {
      return StringConvert.convert(new int[]{29286648, 11076666, 45886594, 32406582, 14741116, 13718840, 79976666, 3607770}, 251);
   }

   static String decodeString8() {
      return StringConvert.convert(new int[]{20294460, 35249972, 41111111, 19311116, 66748760, 379945, 40042200}, 433);
   }

   static String decodeString9() {
      return StringConvert.convert(new int[]{81524468, 16485550, 36417735, 70181116, 28246570, 98231105, 24204400}, 215);
   }
}
