/*
 * Declares an empty package-private class that has no members and no behaviour.
 */
package users.sgeducation.lookang.MagnetFallingThroughRingwee_pkg;

class MagnetFallingThroughRingwee$1 {}
