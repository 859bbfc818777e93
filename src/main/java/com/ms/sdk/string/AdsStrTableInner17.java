/*
 * Ten package-private static methods, getString0 to getString9, each build a fixed int array and
 * pass it, with an int constant of their own, to StringConvert.convert. Each returns that call's
 * result as it is. The class has no fields, so the methods share no state and can be called in any
 * order, any number of times. Nothing is cached, so every call builds its array and runs the
 * conversion again.
 */
package com.ms.sdk.string;

// Encoded string entries; each method decodes one entry via StringConvert.
class AdsStrTableInner17 {

	static String getString0() {
		// A new array is built on every call, so convert never gets an instance that an earlier
		// caller held. Java allows the trailing comma after the last value and it adds no element,
		// so this array has exactly eight ints.
		int[] data = new int[]{
                25898888, 64532224, 92505505, 26176660, 8879855, 7314420, 66698760, 32899882,
        };
		return StringConvert.convert(data, 462);
	}

	static String getString1() {
		int[] data = new int[]{
                62255525, 55163330, 76477735, 15107812, 50296570, 34718864, 47937707, 26986708,
                8165505, 56083324,
        };
		return StringConvert.convert(data, 86);
	}

	static String getString2() {
		int[] data = new int[]{
                76601101, 23074480, 77372198, 87874432, 577819, 74204400, 45335505, 20309855,
                20165525, 57416600,
        };
		return StringConvert.convert(data, 182);
	}

	/**
	 * The array has only three elements, one of the two shortest in this class.
	 */
	static String getString3() {
		int[] data = new int[]{
                24953342, 62216570, 69547812,
        };
		return StringConvert.convert(data, 84);
	}

	static String getString4() {
		int[] data = new int[]{
                32559945, 26114440, 86041116, 28801101, 13773342, 35492236, 78318776, 84225540,
                34967665, 97186696, 1369945, 93855545, 5381101,
        };
		return StringConvert.convert(data, 120);
	}

	static String getString5() {
		int[] data = new int[]{
                26626648, 67126582, 15715605, 70256666, 20835585, 74706696,
        };
		return StringConvert.convert(data, 420);
	}

	static String getString6() {
		int[] data = new int[]{
                10158872, 37907777, 63602228, 28966606, 59305475, 65427756, 20687735, 28783345,
                45367812,
        };
		return StringConvert.convert(data, 279);
	}

	static String getString7() {
		int[] data = new int[]{
                83608928, 70804388, 33578824, 95641095, 57685550, 13495485, 24305545, 38058808,
        };
		return StringConvert.convert(data, 358);
	}

	/**
	 * The second argument, 358, is the same one getString7 passes, but the array here has three
	 * ints instead of eight, so the two calls still differ in their input.
	 */
	static String getString8() {
		int[] data = new int[]{
                49746702, 56932228, 72153324,
        };
		return StringConvert.convert(data, 358);
	}

	static String getString9() {
		// The array has eleven ints, spread over two source rows.
		int[] data = new int[]{
                96308784, 2478840, 25146600, 24244400, 77177707, 13918912, 54584380, 38715580,
                40787847, 24485560, 81334404,
        };
		return StringConvert.convert(data, 147);
	}
}
