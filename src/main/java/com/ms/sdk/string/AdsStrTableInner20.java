/*
 * Each method makes one fixed int array and returns StringConvert.convert applied to it and a
 * method-specific int. There are no fields, static initialisers or calls between methods, so every
 * method stands alone and needs no setup. A repeated call allocates the array again and repeats
 * the conversion. The ten second arguments are all different.
 */
package com.ms.sdk.string;

// Encoded string entries; each method decodes one entry via StringConvert.
class AdsStrTableInner20 {

	static String getString0() {
		// Fourteen ints, the largest array in this class.
		int[] data = new int[]{
                41542228, 93804404, 7713357, 42571097, 8545570, 12042200, 98038808, 21787700,
                88029855, 77831118, 58286630, 4848800, 77216606, 12991111,
        };
		return StringConvert.convert(data, 82);
	}

	static String getString1() {
		int[] data = new int[]{
                78175485, 36625500, 42222230, 13556570, 57981099, 21381111, 74475550, 24661102,
                49784420, 19322206,
        };
		return StringConvert.convert(data, 115);
	}

	static String getString2() {
		int[] data = new int[]{
                84118784, 75053291, 22238880, 37277770, 14925505, 75523342,
        };
		return StringConvert.convert(data, 573);
	}

	static String getString3() {
		int[] data = new int[]{
                1793342, 27289909, 90468792, 81705580, 10201097, 99621110, 32408824, 39343324,
                75851101,
        };
		return StringConvert.convert(data, 386);
	}

	static String getString4() {
		int[] data = new int[]{
                84375500, 87169909, 56685540, 3482194, 69568968, 26604380, 55898864, 72773333,
                11872194, 67649900, 52282210, 89284440, 97007721,
        };
		return StringConvert.convert(data, 554);
	}

	static String getString5() {
		int[] data = new int[]{
                6409945, 57904396, 38995555, 15735550, 29261095, 53876582, 27857700, 89904460,
        };
		return StringConvert.convert(data, 427);
	}

	static String getString6() {
		int[] data = new int[]{
                11436684, 95646606, 53016696, 2665570, 70242242, 76049855, 3656696, 72711105,
                24713327, 5181101, 93065575,
        };
		return StringConvert.convert(data, 507);
	}

	/**
	 * getString7 and getString8 both build five-element arrays, the shortest here, with arguments
	 * 111 and 124.
	 */
	static String getString7() {
		int[] data = new int[]{
                80245580, 90578840, 75996654, 9834404, 27714460,
        };
		return StringConvert.convert(data, 111);
	}

	/**
	 * Five ints, passed with 124.
	 */
	static String getString8() {
		int[] data = new int[]{
                80674432, 6633315, 88168872, 70335525, 80268928,
        };
		return StringConvert.convert(data, 124);
	}

	/**
	 * Nine ints. getString3 also passes nine ints, but with a different argument.
	 */
	static String getString9() {
		int[] data = new int[]{
                43779891, 85321108, 58566666, 64731115, 27539909, 9341095, 11235560, 45428888,
                2865575,
        };
		return StringConvert.convert(data, 144);
	}
}
