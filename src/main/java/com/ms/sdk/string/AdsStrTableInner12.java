/*
 * Backs ten package-private accessors with StringConvert.convert: each one builds its own int
 * array literal, pairs it with a fixed int and returns whatever convert yields. Nothing is stored
 * between calls, and the accessors neither call one another nor share fields, so each can be used
 * or changed on its own.
 */
package com.ms.sdk.string;

class AdsStrTableInner12 {
   static String decodeString0() {
      // Because the array literal sits inside the method, every call allocates it again before the
      // conversion.
      return StringConvert.convert(new int[]{77934380, 43923234, 71385345, 68306522, 5759855, 9465410, 64741068, 27978520, 19525475, 35912166, 96791072, 44473237, 62442174}, 528);
   }

   static String decodeString1() {
      // Seventeen elements, as in decodeString7.
      return StringConvert.convert(new int[]{99724380, 65215390, 55581069, 60477609, 67234380, 5241082, 5768544, 42587455, 42499855, 11233249, 77491072, 25171079, 41967609, 89746570, 26017574, 59051069, 28628664}, 583);
   }

   static String decodeString2() {
      // Eighteen elements, tied with decodeString8 for the longest array in this class.
      return StringConvert.convert(new int[]{23769855, 74548624, 68262138, 98775435, 12388760, 93106492, 88369612, 61246390, 62052190, 89607581, 5577504, 17694316, 68365435, 77505475, 11909747, 10046450, 95863219, 86287560}, 108);
   }

   static String decodeString3() {
      return StringConvert.convert(new int[]{52705475, 65364312, 99978552, 33004348, 2922190, 13756492, 32942136, 54188520, 12351095, 42646498, 34406432, 71708632, 77559783, 69233237, 69778600}, 72);
   }

   static String decodeString4() {
      return StringConvert.convert(new int[]{11459855, 60976468, 24295345, 82313261, 90948760, 59638656, 76962136, 1596390, 61035475, 7249747, 45431072, 65879711, 73737609, 23166468, 99226474, 43995375}, 144);
   }

   static String decodeString5() {
      return StringConvert.convert(new int[]{86431095, 19271078, 82384276, 97299783, 15343285, 31859738, 86546408, 16654260, 76207665, 49562134, 95236456, 99605365, 90217469, 8963225}, 208);
   }

   static String decodeString6() {
      return StringConvert.convert(new int[]{36467665, 57475390, 46948552, 91693261, 13882190, 55767574, 13525340, 64687455, 41419855, 77987469, 73603228, 61922158, 50922166, 66365345}, 48);
   }

   static String decodeString7() {
      return StringConvert.convert(new int[]{48066570, 501078, 65295345, 3304348, 40244380, 86113246, 39966408, 14777455, 86507665, 75758656, 30485345, 23103261, 43798520, 68016492, 74754272, 94766474, 23554300}, 25);
   }

   static String decodeString8() {
      return StringConvert.convert(new int[]{56811095, 13853234, 8047483, 50606522, 15312190, 95947574, 82892136, 74514260, 32595475, 7763246, 14213207, 5839783, 23193195, 49953246, 6026408, 91373234, 97732158, 23654300}, 119);
   }

   static String decodeString9() {
      // Seven elements, far fewer than the thirteen to eighteen used by the other nine methods
      // here.
      return StringConvert.convert(new int[]{35002190, 64277665, 49151097, 38664400, 39467665, 75438840, 86247700}, 468);
   }
}
