/*
 * Provides ten static, package-private lookups, each handing a literal int array and an int to
 * StringConvert.convert and returning the result. Callers choose a value by the method's index; no
 * field or cache links the methods, and each call converts afresh.
 */
package com.ms.sdk.string;

class AdsStrTableInner10 {
   static String decodeString0() {
      // The array literal is rebuilt on each call, so the result is recomputed rather than stored.
      return StringConvert.convert(new int[]{50749342, 38327784, 65558800, 65974464, 2633315, 8328800, 34967427}, 165);
   }

   static String decodeString1() {
      return StringConvert.convert(new int[]{86471063, 72298928, 98045555, 79409963, 51036606, 56457770, 73045305}, 104);
   }

   static String decodeString2() {
      return StringConvert.convert(new int[]{62756228, 95098776, 34432200, 40703348, 40049549}, 104);
   }

   static String decodeString3() {
      return StringConvert.convert(new int[]{66685190, 50188776, 84673306, 11167714, 1216570, 71589945, 99537770, 60553306, 70655555, 95939549}, 397);
   }

   static String decodeString4() {
      // Twelve elements, tied with decodeString6 for the longest array in this class.
      return StringConvert.convert(new int[]{79407665, 78752190, 35934388, 36332220, 13194400, 58051114, 93538888, 47621105, 83709900, 74652190, 71441105, 95674400}, 577);
   }

   static String decodeString5() {
      return StringConvert.convert(new int[]{28863285, 32352190, 61047756, 15784444, 77243297, 55097679, 87992232, 71763315, 78238888, 34867770}, 477);
   }

   static String decodeString6() {
      return StringConvert.convert(new int[]{71922190, 94953285, 37341099, 57487777, 82647770, 82581102, 96741105, 14609927, 36459855, 7111118, 27348808, 88582228}, 158);
   }

   static String decodeString7() {
      return StringConvert.convert(new int[]{94273285, 58078760, 73913291, 70327700, 47147805}, 76);
   }

   static String decodeString8() {
      return StringConvert.convert(new int[]{38806570, 76073285, 10358864, 79748888, 53148776, 1894400, 42732190, 6116696, 45164420, 12615545, 19098808}, 491);
   }

   static String decodeString9() {
      // Four elements, the shortest array in this class; its second argument, 387, also appears in
      // AdsStrTableInner0.decodeString0.
      return StringConvert.convert(new int[]{42025380, 89768632, 85793195, 17564272}, 387);
   }
}
