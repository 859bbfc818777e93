/*
 * Ten numbered static getters sit on an abstract base, and every class after it is an empty
 * abstract subclass that inherits those getters and adds nothing. None of these types can be
 * instantiated and the getters are static, so callers reach the text through a type name, and
 * every subclass resolves to the same method bodies. The classes and getters have package access,
 * so only code in package ads can use them.
 */
package ads;

/**
 * The getter classes of AdConfig's string table. Its strings are hidden and are not given here:
 * every entry reads empty, so AdConfig.ensureLoaded() reports false.
 */
abstract class StringTable {
    /**
     * Static, so a call made through a subclass, such as TextGroup7.getText0(), binds at compile
     * time to this body; a subclass could hide it but not override it.
     */
    static String getText0() {
        return "";
    }

    static String getText1() {
        return "";
    }

    static String getText2() {
        return "";
    }

    static String getText3() {
        return "";
    }

    static String getText4() {
        return "";
    }

    static String getText5() {
        return "";
    }

    static String getText6() {
        return "";
    }

    static String getText7() {
        return "";
    }

    static String getText8() {
        return "";
    }

    static String getText9() {
        return "";
    }
}

/**
 * Declares no members; like each empty subclass here, it only gives another type name through
 * which the getters are reached.
 */
abstract class ProxyCallback extends StringTable {
}

abstract class TextGroup1 extends StringTable {
}

abstract class TextGroup2 extends StringTable {
}

abstract class TextGroup3 extends StringTable {
}

abstract class TextGroup4 extends StringTable {
}

abstract class TextGroup5 extends StringTable {
}

abstract class TextGroup6 extends StringTable {
}

abstract class TextGroup7 extends StringTable {
}

abstract class TextGroup8 extends StringTable {
}

abstract class TextGroup9 extends StringTable {
}

abstract class TextGroup10 extends StringTable {
}

abstract class TextGroup11 extends StringTable {
}

abstract class TextGroup12 extends StringTable {
}

abstract class TextGroup13 extends StringTable {
}

abstract class TextGroup14 extends StringTable {
}

abstract class TextGroup15 extends StringTable {
}

abstract class TextGroup16 extends StringTable {
}

abstract class TextGroup17 extends StringTable {
}

abstract class TextGroup18 extends StringTable {
}

abstract class TextGroup19 extends StringTable {
}

abstract class TextGroup20 extends StringTable {
}

abstract class TextGroup21 extends StringTable {
}

abstract class TextGroup22 extends StringTable {
}

abstract class TextGroup23 extends StringTable {
}

abstract class TextGroup24 extends StringTable {
}

abstract class TextGroup25 extends StringTable {
}

abstract class TextGroup26 extends StringTable {
}

abstract class TextGroup27 extends StringTable {
}

abstract class TextGroup28 extends StringTable {
}

abstract class TextGroup29 extends StringTable {
}

abstract class TextGroup30 extends StringTable {
}

abstract class TextGroup31 extends StringTable {
}

abstract class TextGroup32 extends StringTable {
}

abstract class TextGroup33 extends StringTable {
}

abstract class TextGroup34 extends StringTable {
}

abstract class TextGroup35 extends StringTable {
}

abstract class TextGroup36 extends StringTable {
}

abstract class TextGroup37 extends StringTable {
}

abstract class TextGroup38 extends StringTable {
}

abstract class TextGroup39 extends StringTable {
}

/**
 * Holds no ad logic despite its name: it has no fields or methods, only the inherited getters.
 */
abstract class AppOpenAdManager extends StringTable {
}

abstract class InterstitialManager extends StringTable {
}

abstract class RewardInterManager extends StringTable {
}

abstract class RewardVideoManager extends StringTable {
}

/**
 * The last of the empty subclasses; a new one only needs to extend StringTable to get all ten
 * getters.
 */
abstract class ConsentManager extends StringTable {
}
