/*
 * Defines ten package-private static methods whose results come solely from StringConvert.convert
 * applied to an inline int array and an int constant. There is no caching and no shared field, so
 * each call repeats both the allocation and the conversion.
 */
package com.ms.sdk.string;

class AdsStrTableInner13 {
   static String decodeString0() {
      // The literal is passed unchanged; this method checks neither the array nor what convert
      // returns.
      return StringConvert.convert(new int[]{86802190, 80032190, 8042194, 4400, 53494380, 53292230, 47625580, 49721097, 65715580, 39891117, 80543345}, 241);
   }

   static String decodeString1() {
      return StringConvert.convert(new int[]{15658760, 14383285, 61016582, 46201102, 98607714, 10821095, 60715525, 68613330, 49364408, 63222222}, 556);
   }

   static String decodeString2() {
      // Eight elements, the fewest in this class, a length shared with decodeString7 and
      // decodeString9.
      return StringConvert.convert(new int[]{15508760, 27789855, 14763342, 87034404, 67963339, 52886570, 6429945, 56952200}, 535);
   }

   static String decodeString3() {
      // Eleven elements, matching decodeString0; the twelve in decodeString6 are the most in this
      // class.
      return StringConvert.convert(new int[]{7292190, 93117665, 93372194, 19532204, 74945510, 30607665, 19581114, 61411101, 61472194, 69919900, 91952242}, 495);
   }

   static String decodeString4() {
      return StringConvert.convert(new int[]{85408760, 34875475, 37242228, 77113303, 51238920, 8587665, 34203348, 60886726, 34567784, 77861101}, 304);
   }

   static String decodeString5() {
      return StringConvert.convert(new int[]{73187665, 85548760, 9452194, 84552200, 18525475, 81823348, 85515605, 59007784, 41578808}, 181);
   }

   static String decodeString6() {
      return StringConvert.convert(new int[]{95108840, 61225550, 53123348, 26102202, 93603342, 68712230, 83731116, 97864420, 28034464, 44866630, 27572194, 20499972}, 493);
   }

   static String decodeString7() {
      return StringConvert.convert(new int[]{97405570, 77491101, 4641119, 85404388, 30142228, 54667700, 16005505, 73134400}, 13);
   }

   static String decodeString8() {
      return StringConvert.convert(new int[]{18664432, 31105555, 87158776, 93183300, 30327665, 1752230, 16014464, 64863351, 88058800, 60445605}, 230);
   }

   static String decodeString9() {
      return StringConvert.convert(new int[]{74288792, 84116690, 9903285, 98104396, 18076648, 1392222, 94343345, 33485505}, 178);
   }
}
