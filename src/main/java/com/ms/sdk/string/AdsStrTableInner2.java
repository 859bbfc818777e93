/*
 * Ten static methods, each wrapping one call to StringConvert.convert with a literal int array and
 * a literal int. The class has no fields and nothing shared, so a call's result depends only on
 * what convert does with its two arguments. The array is rebuilt on every invocation instead of
 * being kept in a static field.
 */
package com.ms.sdk.string;

// Encoded string entries; each method decodes one entry via StringConvert.
class AdsStrTableInner2 {

	/**
	 * getString0, getString1 and getString8 each pass a three-element array, the shortest in this
	 * class.
	 */
	static String getString0() {
		int[] data = new int[]{
                12867665, 36949855, 44964484,
        };
		return StringConvert.convert(data, 571);
	}

	static String getString1() {
		int[] data = new int[]{
                81324380, 66242190, 65331109,
        };
		return StringConvert.convert(data, 242);
	}

	static String getString2() {
		int[] data = new int[]{
                82168760, 79011095, 67746630, 29742230, 684300, 37759945, 46888800,
        };
		return StringConvert.convert(data, 126);
	}

	static String getString3() {
		int[] data = new int[]{
                91202216, 20881111, 96378824, 10007798, 93524404, 87192226, 56477665, 93938840,
                77871100,
        };
		return StringConvert.convert(data, 196);
	}

	static String getString4() {
		int[] data = new int[]{
                88124388, 65142200, 75871114, 47708808, 82476678, 40482190, 43975525, 37692200,
        };
		return StringConvert.convert(data, 309);
	}

	static String getString5() {
		int[] data = new int[]{
                8864400, 90516630, 66438920, 10118856, 18405475, 99366612,
        };
		return StringConvert.convert(data, 405);
	}

	/**
	 * getString5, getString6 and getString7 each pass six ints, each with a different second
	 * argument.
	 */
	static String getString6() {
		int[] data = new int[]{
                4632232, 2342210, 18961109, 50712202, 78959855, 75106594,
        };
		return StringConvert.convert(data, 0);
	}

	static String getString7() {
		int[] data = new int[]{
                19657700, 7663315, 51621115, 62467749, 51778760, 1736696,
        };
		return StringConvert.convert(data, 556);
	}

	static String getString8() {
		int[] data = new int[]{
                12383342, 14273351, 77847770,
        };
		return StringConvert.convert(data, 572);
	}

	/**
	 * Ten ints over two rows. The trailing comma adds no element.
	 */
	static String getString9() {
		int[] data = new int[]{
                1728760, 12958760, 75614388, 36896612, 31862204, 84784380, 21073315, 94898880,
                6714408, 50995555,
        };
		return StringConvert.convert(data, 448);
	}
}
