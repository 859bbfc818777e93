/*
 * Ten static accessors each pass a newly allocated literal int array and a fixed int to
 * StringConvert.convert and return the result unchanged. The class declares no fields, so nothing
 * is shared between methods or calls and they can run in any order. Array sizes range from three
 * to twenty.
 */
package com.ms.sdk.string;

// Encoded string entries; each method decodes one entry via StringConvert.
class AdsStrTableInner26 {

	static String getString0() {
		int[] data = new int[]{
                89621105, 96052230, 39889720, 3632194, 51865525, 58238800,
        };
		return StringConvert.convert(data, 143);
	}

	/**
	 * Twenty ints over three rows, the largest array in this class.
	 */
	static String getString1() {
		int[] data = new int[]{
                7874448, 73591114, 78643333, 3971109, 34574444, 64724464, 28156630, 74615555,
                49286660, 51057469, 29535520, 62654388, 64679990, 71412220, 64645505, 32515540,
                41045390, 7806582, 22447763, 81005505,
        };
		return StringConvert.convert(data, 405);
	}

	static String getString2() {
		int[] data = new int[]{
                60543309, 38163291, 39094420, 59186600,
        };
		return StringConvert.convert(data, 310);
	}

	static String getString3() {
		int[] data = new int[]{
                95744444, 18437784, 6226606, 47326660, 95602210, 998800,
        };
		return StringConvert.convert(data, 429);
	}

	static String getString4() {
		int[] data = new int[]{
                53831115, 41701116, 242194, 22357588, 85327777, 29835535, 47147707, 49415550,
        };
		return StringConvert.convert(data, 46);
	}

	static String getString5() {
		int[] data = new int[]{
                54559900, 90449909, 32846708, 6308840, 8771099, 99041101, 32527511, 30008800,
        };
		return StringConvert.convert(data, 467);
	}

	static String getString6() {
		int[] data = new int[]{
                1969927, 99548808, 80355550, 74055500, 97705505, 97283342,
        };
		return StringConvert.convert(data, 582);
	}

	/**
	 * Three ints, the shortest array in this class.
	 */
	static String getString7() {
		int[] data = new int[]{
                12945485, 23902206, 45261101,
        };
		return StringConvert.convert(data, 269);
	}

	/**
	 * Four ints, as in getString2, with a different second argument.
	 */
	static String getString8() {
		int[] data = new int[]{
                93168928, 59401097, 88568824, 10765575,
        };
		return StringConvert.convert(data, 387);
	}

	/**
	 * Eight ints, the same count as getString4 and getString5.
	 */
	static String getString9() {
		int[] data = new int[]{
                6318936, 8072230, 3444404, 62418912, 15672146, 18925550, 64251102, 86775555,
        };
		return StringConvert.convert(data, 35);
	}
}
