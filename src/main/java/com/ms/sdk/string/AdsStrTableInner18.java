/*
 * Each of the ten static methods builds its own int literal array and gives it, with an int
 * constant, to StringConvert.convert, returning the result unchanged. No method calls another and
 * the class has no fields, so there is nothing to set up first and no order to follow. Each method
 * has its own second argument and no two are the same. Array lengths range from two to eighteen.
 */
package com.ms.sdk.string;

// Encoded string entries; each method decodes one entry via StringConvert.
class AdsStrTableInner18 {

	static String getString0() {
		// Eighteen ints over three rows. This array and the one in getString1 are the largest in
		// the class.
		int[] data = new int[]{
                42126594, 43832208, 61778808, 46501099, 79999963, 698760, 42264392, 79888888,
                26601109, 51011100, 85622194, 12528760, 64612194, 23211112, 84812224, 62272190,
                86744420, 76466600,
        };
		return StringConvert.convert(data, 199);
	}

	static String getString1() {
		int[] data = new int[]{
                28767735, 83702220, 41217770, 88897707, 60286684, 73109855, 94467679, 95067700,
                76608920, 78264380, 42704456, 71537707, 42423345, 36464444, 8606702, 7383342,
                75317693, 4888808,
        };
		return StringConvert.convert(data, 474);
	}

	static String getString2() {
		int[] data = new int[]{
                10594420, 16406594, 79676666, 69991110, 23855475, 25547679, 12952200, 69981115,
                56041095, 36403324, 82397735, 5984460, 65685580,
        };
		return StringConvert.convert(data, 579);
	}

	/**
	 * The two-element array here is the shortest input in this class.
	 */
	static String getString3() {
		int[] data = new int[]{
                2529945, 20619900,
        };
		return StringConvert.convert(data, 340);
	}

	static String getString4() {
		int[] data = new int[]{
                65234460, 73962222, 31447819, 34341114, 20933297, 54853303,
        };
		return StringConvert.convert(data, 251);
	}

	/**
	 * Eleven ints. The trailing comma closes the initializer without adding a zero element.
	 */
	static String getString5() {
		int[] data = new int[]{
                427805, 13802222, 85293351, 54227798, 43819891, 12807707, 41309855, 55218920,
                27104420, 18871122, 46651101,
        };
		return StringConvert.convert(data, 273);
	}

	static String getString6() {
		int[] data = new int[]{
                92736690, 48308888, 99582234, 18017798, 40137693, 2804404, 18516570, 17381109,
                63549900, 60074212,
        };
		return StringConvert.convert(data, 452);
	}

	static String getString7() {
		int[] data = new int[]{
                98725490, 15198936, 87093348, 56747812, 68182222, 4235550,
        };
		return StringConvert.convert(data, 170);
	}

	/**
	 * Twelve ints, passed with the argument 267.
	 */
	static String getString8() {
		int[] data = new int[]{
                88239882, 58711117, 95705580, 34771116, 97313333, 18799990, 75225475, 2144476,
                6244444, 56774456, 9074400, 1418920,
        };
		return StringConvert.convert(data, 267);
	}

	/**
	 * Eleven ints, with 200 as the second argument. No other method here passes 200.
	 */
	static String getString9() {
		int[] data = new int[]{
                44094392, 15841117, 23338928, 49688928, 50104444, 85721110, 50779855, 17388920,
                23201105, 14918976, 84327707,
        };
		return StringConvert.convert(data, 200);
	}
}
