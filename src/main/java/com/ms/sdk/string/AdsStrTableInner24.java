/*
 * The ten static methods each wrap one StringConvert.convert call on a literal int array and a
 * literal int. There are no fields, no static block and no calls between methods, so every method
 * is self-contained and order-independent. Arrays are recreated on every call. Their lengths run
 * from four to eighteen and the second arguments are all different.
 */
package com.ms.sdk.string;

// Encoded string entries; each method decodes one entry via StringConvert.
class AdsStrTableInner24 {

	static String getString0() {
		int[] data = new int[]{
                65952190, 72301078, 40606414, 55274348, 28068760, 97099603, 93093210, 71025355,
                18886570, 17087476, 53604304, 28049612, 5801078, 60432158, 57228600,
        };
		return StringConvert.convert(data, 124);
	}

	/**
	 * Seventeen ints over three rows.
	 */
	static String getString1() {
		int[] data = new int[]{
                10566570, 77682156, 87272138, 18961087, 82176570, 62839765, 93846498, 70142138,
                91733204, 43009855, 20936408, 84842138, 98734280, 65626390, 40067595, 11566456,
                58298672,
        };
		return StringConvert.convert(data, 260);
	}

	/**
	 * Four ints, the shortest array in this class.
	 */
	static String getString2() {
		int[] data = new int[]{
                5008800, 58361097, 47814464, 56831097,
        };
		return StringConvert.convert(data, 419);
	}

	static String getString3() {
		int[] data = new int[]{
                26404460, 90503348, 76507679, 78193348, 98015585, 76564460,
        };
		return StringConvert.convert(data, 8);
	}

	/**
	 * getString4, getString6, getString7 and getString9 all pass ten ints, each with its own
	 * second argument.
	 */
	static String getString4() {
		int[] data = new int[]{
                61663291, 24132198, 6984396, 15819999, 93412234, 32663330, 70901116, 59981095,
                83158840, 19424400,
        };
		return StringConvert.convert(data, 548);
	}

	static String getString5() {
		int[] data = new int[]{
                24737679, 53415500, 85184380, 81387812, 47552242, 89386672, 628808,
        };
		return StringConvert.convert(data, 488);
	}

	static String getString6() {
		int[] data = new int[]{
                70293297, 99044388, 24853297, 77078832, 52244404, 74445475, 82714464, 28086630,
                89406654, 18967707,
        };
		return StringConvert.convert(data, 411);
	}

	static String getString7() {
		int[] data = new int[]{
                24997700, 1973303, 61065540, 63691097, 78955605, 74419855, 43513315, 82898880,
                64727735, 7826696,
        };
		return StringConvert.convert(data, 353);
	}

	/**
	 * Eighteen ints, the largest array in this class.
	 */
	static String getString8() {
		int[] data = new int[]{
                25951115, 78598832, 86117777, 46607833, 10083285, 72251114, 64915505, 25366654,
                64767777, 45401118, 78154404, 876570, 66829873, 47912200, 54436570, 59691109,
                79187805, 30824412,
        };
		// The second argument is 272. No other method in this class passes it.
		return StringConvert.convert(data, 272);
	}

	static String getString9() {
		int[] data = new int[]{
                51957777, 22054448, 80662202, 41777770, 76382190, 40123297, 91258888, 66443336,
                40897784, 89856582,
        };
		return StringConvert.convert(data, 499);
	}
}
