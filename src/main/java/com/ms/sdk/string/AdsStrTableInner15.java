/*
 * Serves ten constant strings, each obtained by handing StringConvert.convert a literal int array
 * and an int argument from inside a static, package-private method. Nothing is cached, and no
 * method depends on another method or on any field.
 */
package com.ms.sdk.string;

class AdsStrTableInner15 {
   static String decodeString0() {
      // Each call allocates a new array before the conversion, so repeated calls repeat the work.
      return StringConvert.convert(new int[]{41895485, 47473336, 15425560, 18646570, 2828856, 941101, 20114484}, 34);
   }

   static String decodeString1() {
      return StringConvert.convert(new int[]{24081097, 36421100, 54901095, 4266702, 27419990, 13363315, 5776696, 49872190, 9852210, 88814400}, 155);
   }

   static String decodeString2() {
      // Six elements, the shortest array here.
      return StringConvert.convert(new int[]{71159873, 65552224, 78476672, 40558760, 64021105, 72065500}, 530);
   }

   static String decodeString3() {
      // The second argument here is 2, the smallest passed in this class; the others range from 34
      // to 530.
      return StringConvert.convert(new int[]{65376732, 35462222, 55021110, 7664404, 71121095, 91207735, 47375500}, 2);
   }

   static String decodeString4() {
      return StringConvert.convert(new int[]{4655570, 53937707, 56782238, 98688776, 15064456, 47378800, 64326570, 10869945, 71747700}, 523);
   }

   static String decodeString5() {
      // Twelve elements, the longest array in this class.
      return StringConvert.convert(new int[]{49874448, 38715540, 9938776, 96261099, 39412202, 15441109, 72216606, 25456660, 8656696, 16636570, 86422210, 22293300}, 154);
   }

   static String decodeString6() {
      return StringConvert.convert(new int[]{45848944, 69218936, 3418880, 82539927, 56414432, 75185505, 206570, 38458840, 18969900, 43005575}, 230);
   }

   static String decodeString7() {
      return StringConvert.convert(new int[]{99704388, 16163336, 3134448, 74558760, 88341115, 16138840, 22878824, 66767770}, 496);
   }

   static String decodeString8() {
      return StringConvert.convert(new int[]{26191097, 61399918, 66243306, 40633285, 89641116, 84765580, 16649972}, 422);
   }

   static String decodeString9() {
      return StringConvert.convert(new int[]{91568776, 91307784, 99214420, 60264380, 43733321, 94361101, 41308968}, 452);
   }
}
