/*
 * Each of the ten methods builds a new int array from constants and returns StringConvert.convert
 * of that array and a per-method int. The class has no fields, so no method affects another and
 * repeat calls are independent. Arrays range from seven to sixteen ints, and each call allocates
 * one. No second argument is repeated within the class.
 */
package com.ms.sdk.string;

// Encoded string entries; each method decodes one entry via StringConvert.
class AdsStrTableInner25 {

	/**
	 * Sixteen ints over two rows, the largest array here.
	 */
	static String getString0() {
		int[] data = new int[]{
                21208776, 62482238, 5259873, 32258856, 22498808, 75569855, 61308792, 89659936,
                93565505, 75835495, 58887749, 87015475, 30036696, 67394420, 23555545, 27223303,
        };
		return StringConvert.convert(data, 70);
	}

	/**
	 * Eleven ints with 4 as the second argument.
	 */
	static String getString1() {
		int[] data = new int[]{
                78381112, 76632194, 94127693, 68625535, 11665485, 58117721, 27981101, 88358624,
                46588776, 7502218, 67487707,
        };
		return StringConvert.convert(data, 4);
	}

	static String getString2() {
		int[] data = new int[]{
                66945560, 88411108, 18107679, 71317812, 44786612, 26034444, 97504456, 30907763,
        };
		return StringConvert.convert(data, 177);
	}

	static String getString3() {
		int[] data = new int[]{
                11142200, 10892202, 45774472, 1885525, 98733297, 56847707, 75457546, 25153351,
                9505545, 88848784, 98225505, 68112228,
        };
		return StringConvert.convert(data, 263);
	}

	static String getString4() {
		int[] data = new int[]{
                52658824, 14993291, 26799981, 10706606, 16146390, 41554396, 82212198, 55476666,
                93453351, 18163330, 4803348, 54601073, 11627700,
        };
		return StringConvert.convert(data, 465);
	}

	static String getString5() {
		int[] data = new int[]{
                74467693, 18206666, 31768872, 51518896, 39546648, 75449909, 74207812, 35442202,
                57745420, 79877679, 35982230, 46153321,
        };
		return StringConvert.convert(data, 414);
	}

	static String getString6() {
		int[] data = new int[]{
                77405515, 51048776, 52626654, 19405505, 56761086, 17277707, 58013342, 50206690,
                98489945, 21356666, 62386660,
        };
		return StringConvert.convert(data, 467);
	}

	/**
	 * Fifteen ints, the second largest here.
	 */
	static String getString7() {
		int[] data = new int[]{
                87691103, 74483291, 4045545, 73095505, 25354344, 59368808, 37751114, 95778920,
                49205525, 62219999, 21943330, 50724312, 15924388, 82321109, 44629909,
        };
		return StringConvert.convert(data, 216);
	}

	/**
	 * getString8 and getString9 both pass seven ints, the fewest in this class, with arguments 496
	 * and 38.
	 */
	static String getString8() {
		int[] data = new int[]{
                86745495, 29385485, 67601114, 72137798, 34959945, 87948808, 49494456,
        };
		return StringConvert.convert(data, 496);
	}

	static String getString9() {
		// The trailing comma after the seventh value adds no element.
		int[] data = new int[]{
                70937770, 69705505, 65643348, 28354476, 80748888, 68645570, 31995535,
        };
		return StringConvert.convert(data, 38);
	}
}
