/*
 * Yields ten strings through static package-private methods, each passing StringConvert.convert an
 * int array and an int that are fixed in code. Methods are chosen by the number in their name,
 * keep no state and redo the conversion on every call.
 */
package com.ms.sdk.string;

class AdsStrTableInner14 {
   static String decodeString0() {
      return StringConvert.convert(new int[]{67862222, 46534440, 41997756, 27807847, 70183285, 66128952, 78669945, 24593306, 22314420}, 544);
   }

   static String decodeString1() {
      // The array is allocated fresh on each call, so this class shares no returned string between
      // calls.
      return StringConvert.convert(new int[]{92714400, 25306606, 41442216, 98896582, 19021121, 76113285, 44774460, 67271104, 55312222, 13355595}, 395);
   }

   static String decodeString2() {
      // Nineteen elements, the longest array in this class and across all of these tables.
      return StringConvert.convert(new int[]{5088920, 45806624, 71163333, 60941119, 31064380, 13045485, 72926600, 64428760, 36564400, 97915485, 5702210, 41084432, 69213363, 79529855, 25637812, 25822210, 28494436, 44877707, 85182230}, 56);
   }

   static String decodeString3() {
      return StringConvert.convert(new int[]{28013345, 96035520, 58468888, 75686714, 76914380, 28811111, 68965570, 95796600, 2548808, 51351114}, 581);
   }

   static String decodeString4() {
      // Fifteen elements, second only to decodeString2 here.
      return StringConvert.convert(new int[]{75022218, 37407735, 48938880, 3392190, 22506684, 67162202, 89675595, 6221097, 21632228, 9435500, 53139855, 91672232, 64683315, 30444436, 49346606}, 220);
   }

   static String decodeString5() {
      return StringConvert.convert(new int[]{24108840, 30778880, 22114420, 54315580, 15111095, 14681110, 70861117, 61306654, 72872196, 34648808, 26252228}, 79);
   }

   static String decodeString6() {
      return StringConvert.convert(new int[]{52743345, 658832, 17754444, 84477833, 41431095, 80843291, 63181100}, 350);
   }

   static String decodeString7() {
      // Four elements, the shortest array in this class.
      return StringConvert.convert(new int[]{29666582, 22121102, 44671102, 19267805}, 577);
   }

   static String decodeString8() {
      return StringConvert.convert(new int[]{19438776, 54849918, 42667714, 8765475, 2478880, 19072194, 10628872, 95142202}, 28);
   }

   static String decodeString9() {
      return StringConvert.convert(new int[]{90133291, 59506612, 14556612, 16527665, 8253321, 24358808, 37326726}, 562);
   }
}
