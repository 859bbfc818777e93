/*
 * Each method allocates its own int array from literals and passes it, with a fixed int, to
 * StringConvert.convert, returning the result unchanged. Methods never call one another and the
 * class holds no fields, so a caller can invoke any of them in any order without setup. Each call
 * repeats the work because nothing is stored. The arrays hold three to fourteen ints.
 */
package com.ms.sdk.string;

// Encoded string entries; each method decodes one entry via StringConvert.
class AdsStrTableInner23 {

	static String getString0() {
		int[] data = new int[]{
                9099972, 34156666, 66479927, 41939855, 29372216, 83376606, 52256708, 9885505,
                74909972,
        };
		return StringConvert.convert(data, 251);
	}

	static String getString1() {
		int[] data = new int[]{
                56742222, 73353336, 20656606, 30924440, 97696570, 10638912, 3619909, 92705560,
                78307777, 89711114, 91664464, 15563315, 31508880, 66956618,
        };
		return StringConvert.convert(data, 567);
	}

	/**
	 * Three ints, the shortest array in this class.
	 */
	static String getString2() {
		int[] data = new int[]{
                30481118, 98728808, 94976684,
        };
		return StringConvert.convert(data, 401);
	}

	static String getString3() {
		int[] data = new int[]{
                40113291, 45623330, 98511097, 11255540, 47867847, 45786690, 64738840, 44184460,
                60996570, 58375525, 6747770, 7772210, 96873348,
        };
		return StringConvert.convert(data, 505);
	}

	static String getString4() {
		int[] data = new int[]{
                40517784, 891114, 47405555, 89858800, 82791117, 11342198, 1444464, 85824380,
                92673315, 42659900,
        };
		return StringConvert.convert(data, 293);
	}

	/**
	 * getString4 and getString5 both pass ten ints, with arguments 293 and 459.
	 */
	static String getString5() {
		int[] data = new int[]{
                66367693, 74135520, 6189873, 43976660, 5662220, 40874404, 24438864, 66331095,
                98438840, 60312200,
        };
		return StringConvert.convert(data, 459);
	}

	/**
	 * Thirteen ints, the same length as getString3's array.
	 */
	static String getString6() {
		int[] data = new int[]{
                60958760, 25545390, 53963207, 31819783, 41912190, 91903249, 51762136, 7444300,
                74537665, 27951073, 5703234, 89295365, 74132168,
        };
		return StringConvert.convert(data, 271);
	}

	static String getString7() {
		int[] data = new int[]{
                55129855, 90634312, 43128552, 62166522, 46333285, 16328536, 78132140, 1092142,
                68921095, 96981068, 61612152, 17675340,
        };
		return StringConvert.convert(data, 330);
	}

	/**
	 * Seven ints, passed with 337.
	 */
	static String getString8() {
		int[] data = new int[]{
                90535475, 3396570, 42491099, 28221111, 663351, 68583330, 33746696,
        };
		return StringConvert.convert(data, 337);
	}

	/**
	 * Fourteen ints over two rows, tied with getString1 as the largest array here.
	 */
	static String getString9() {
		int[] data = new int[]{
                54792190, 35461078, 74639621, 36285435, 6662190, 19503201, 71611070, 77826426,
                41337665, 61639612, 18325380, 39506408, 60745395, 38847525,
        };
		return StringConvert.convert(data, 596);
	}
}
