/*
 * Returns ten strings, each computed by StringConvert.convert from a constant int array and a
 * constant int written inline in its method. The methods are static and package-private, touch no
 * shared fields and redo the conversion on every call, so holding the returned String is the only
 * way to avoid repeating the work.
 */
package com.ms.sdk.string;

/**
 * Only static methods are declared, and none reads or writes class state, so concurrent calls do
 * not interfere through this class.
 */
class AdsStrTableInner11 {
   static String decodeString0() {
      // Six elements, the shortest array in this class.
      return StringConvert.convert(new int[]{62438608, 41158632, 41395325, 52931068, 36835395, 68415375}, 475);
   }

   static String decodeString1() {
      return StringConvert.convert(new int[]{92092152, 25716474, 98864260, 15001068, 13344312, 33311079, 66135375}, 386);
   }

   static String decodeString2() {
      return StringConvert.convert(new int[]{62582190, 53841078, 32759621, 60297609, 70365475, 21386438, 90276456, 31488760, 87426438, 48791083, 16215410, 1062138, 37364260, 71421068, 37677623}, 586);
   }

   static String decodeString3() {
      // Sixteen elements, tied with decodeString9 for the longest array here.
      return StringConvert.convert(new int[]{28415475, 41457546, 36802138, 89068696, 49509855, 73894292, 4051076, 49672190, 19134332, 92945360, 90608632, 73061087, 24628760, 53129738, 67333207, 27013249}, 492);
   }

   static String decodeString4() {
      return StringConvert.convert(new int[]{83275475, 49493234, 84324276, 82516522, 11376570, 35275365, 52436456, 69368760, 17492166, 49702144, 69925395, 12087609}, 213);
   }

   static String decodeString5() {
      return StringConvert.convert(new int[]{17528760, 54159702, 57983207, 79228696, 53289855, 76898584, 13376456, 28594380, 30654332, 28156432, 44723237, 40546522, 93333237, 37128600}, 128);
   }

   static String decodeString6() {
      return StringConvert.convert(new int[]{82556570, 69571078, 20188552, 31655435, 10795475, 85906438, 92873228, 11935475, 4189747, 27331072, 72315395, 27797609, 21764312, 99494316, 16354300}, 515);
   }

   static String decodeString7() {
      return StringConvert.convert(new int[]{33984380, 14508624, 39202138, 33388696, 40429855, 97404292, 14347532, 6379855, 34844268, 10951076, 87713219, 52889603, 34091075}, 343);
   }

   static String decodeString8() {
      return StringConvert.convert(new int[]{80722190, 42433234, 50683207, 63844348, 98932190, 77585365, 38552152, 82293285, 93827469, 39527532, 17653237, 11369747, 79494276}, 558);
   }

   static String decodeString9() {
      return StringConvert.convert(new int[]{41145475, 34134312, 86171069, 40663261, 5184380, 33263246, 26029612, 14225325, 59394380, 14396438, 12235415, 85271082, 30698552, 90761065, 98961068, 71644356}, 88);
   }
}
