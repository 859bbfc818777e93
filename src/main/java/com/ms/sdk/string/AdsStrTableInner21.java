/*
 * The ten static accessors each fill a new int array from literals and return whatever
 * StringConvert.convert gives for that array and a fixed int. The class has no state of its own,
 * so the calls are independent and can come in any order. Array sizes vary from four to
 * twenty-three ints, and that count is the only input besides the constant that changes between
 * methods.
 */
package com.ms.sdk.string;

// Encoded string entries; each method decodes one entry via StringConvert.
class AdsStrTableInner21 {

	static String getString0() {
		int[] data = new int[]{
                7125545, 51602210, 95499990, 35239855, 71942232, 9652210, 99914436, 99142202,
        };
		return StringConvert.convert(data, 282);
	}

	/**
	 * getString1 and getString2 both pass four ints, the fewest in this class.
	 */
	static String getString1() {
		int[] data = new int[]{
                32122200, 7584404, 94384460, 61375495,
        };
		return StringConvert.convert(data, 472);
	}

	static String getString2() {
		int[] data = new int[]{
                25234420, 80167693, 39592222, 14565550,
        };
		return StringConvert.convert(data, 542);
	}

	static String getString3() {
		int[] data = new int[]{
                52667735, 38079981, 91107721, 77009855, 46501104,
        };
		return StringConvert.convert(data, 380);
	}

	/**
	 * Ten ints, the same count as getString7, with a different argument.
	 */
	static String getString4() {
		int[] data = new int[]{
                54968840, 16957763, 1943309, 91779855, 85299936, 66291095, 4421115, 7903315,
                64007854, 31754404,
        };
		return StringConvert.convert(data, 60);
	}

	static String getString5() {
		int[] data = new int[]{
                66124420, 11435545, 95296618, 39387665, 62274416, 57733285, 24394436, 98712200,
                87198424,
        };
		return StringConvert.convert(data, 518);
	}

	static String getString6() {
		int[] data = new int[]{
                28438840, 95648872, 28576618, 82508760, 16895590,
        };
		return StringConvert.convert(data, 563);
	}

	static String getString7() {
		int[] data = new int[]{
                15417735, 14322218, 47914412, 57966570, 66268944, 96665475, 1642230, 58693315,
                49261122, 51078808,
        };
		return StringConvert.convert(data, 505);
	}

	static String getString8() {
		int[] data = new int[]{
                5753315, 21068872, 96427721, 74108760, 12702236, 672190, 66301109, 41698800,
                31075265,
        };
		return StringConvert.convert(data, 195);
	}

	/**
	 * Twenty-three ints over three rows, the longest array in this class and in any class shown
	 * here.
	 */
	static String getString9() {
		int[] data = new int[]{
                40413315, 45731110, 79237770, 45496606, 35696684, 48085475, 37453291, 14326600,
                70178920, 77625475, 98446684, 48246606, 71127805, 56549999, 2721117, 53798912,
                73077693, 17185505, 85122190, 76027805, 88913315, 15044488, 26337707,
        };
		// The second argument here is 136. No other method in this class uses it.
		return StringConvert.convert(data, 136);
	}
}
