/*
 * Each of getString0 through getString9 makes a new int array from literals and returns what
 * StringConvert.convert gives for that array and a per-method int. The class declares no fields
 * and no method depends on another, so callers can use any subset in any order. A new array is
 * allocated on each call, so the methods are stateless. Arrays hold five to fourteen ints.
 */
package com.ms.sdk.string;

// Encoded string entries; each method decodes one entry via StringConvert.
class AdsStrTableInner19 {

	static String getString0() {
		int[] data = new int[]{
                23244392, 71897819, 89015580, 53523348, 25401111, 26439990, 74088760, 18279981,
                50792200, 663159,
        };
		return StringConvert.convert(data, 234);
	}

	/**
	 * Five ints, the smallest array in this class.
	 */
	static String getString1() {
		int[] data = new int[]{
                59054464, 89039945, 44494464, 7001108, 88226606,
        };
		return StringConvert.convert(data, 294);
	}

	static String getString2() {
		int[] data = new int[]{
                59437784, 18811097, 36545495, 7785535, 70572194, 95641103, 30149909, 76911095,
                56874440, 27079873, 35449981, 52194404,
        };
		return StringConvert.convert(data, 542);
	}

	static String getString3() {
		int[] data = new int[]{
                883327, 3646582, 82403342, 80434428, 57094404, 62925580, 1618760, 66354468,
                64332228, 34615540,
        };
		return StringConvert.convert(data, 11);
	}

	/**
	 * getString4 and getString5 both pass six-element arrays but different second arguments, 513
	 * and 578.
	 */
	static String getString4() {
		int[] data = new int[]{
                63197693, 2205475, 46132232, 90403363, 54306672, 69113303,
        };
		return StringConvert.convert(data, 513);
	}

	static String getString5() {
		int[] data = new int[]{
                8233357, 52827707, 31034420, 86619927, 1486624, 31601116,
        };
		return StringConvert.convert(data, 578);
	}

	static String getString6() {
		int[] data = new int[]{
                36494444, 12945560, 4373303, 38589990, 69542190, 69248928, 82652242, 91788896,
                64458808,
        };
		return StringConvert.convert(data, 58);
	}

	/**
	 * Twelve ints, the same length as getString2's array but with different values and argument.
	 */
	static String getString7() {
		int[] data = new int[]{
                87223348, 29111114, 47892194, 86235495, 69938856, 72165525, 35134440, 28176618,
                86570, 60338936, 3392228, 70914432,
        };
		return StringConvert.convert(data, 456);
	}

	/**
	 * Fourteen ints over two rows, the largest input in this class.
	 */
	static String getString8() {
		int[] data = new int[]{
                23289891, 57639972, 36013315, 62326594, 52471107, 38561095, 44098792, 84766582,
                93962216, 39096648, 19707686, 53748776, 69015495, 85375535,
        };
		return StringConvert.convert(data, 277);
	}

	static String getString9() {
		// Thirteen ints, with 362 as the second argument.
		int[] data = new int[]{
                8785575, 49032208, 3176666, 20933357, 77055475, 96089891, 83189873, 12719972,
                4587756, 39385490, 83381097, 80677693, 75674428,
        };
		return StringConvert.convert(data, 362);
	}
}
