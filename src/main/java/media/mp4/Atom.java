/*
 * Models a tree of atoms keyed by a 32-bit type code: leaf atoms carry an A_2 payload, and
 * container atoms hold child leaves and child containers in two separate lists. addLeaf and
 * addContainer fill these lists, and getLeaf and getContainer search them by type. Static helpers
 * split a header int into an 8-bit version and 24-bit flags, and render a type code as four
 * characters for toString.
 */
package media.mp4;

import R6.A_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Abstract class for representing an atom. */
/* package */ 
 abstract class Atom {

  /**
   * Takes the top byte of the int, so for example 0x01000005 gives version 1.
   */
  public static int getVersion(int values) {
        return values >> 24 & 255;
    }

/**
 * Emits the four bytes most significant first, one char each, so for example 0x41424344 becomes
 * "ABCD".
 */
public static String toFourCc(final int type) {
    StringBuilder builder = new StringBuilder(4);
    builder.append((char) ((type >> 24) & 0xff));
    builder.append((char) ((type >> 16) & 0xff));
    builder.append((char) ((type >> 8) & 0xff));
    builder.append((char) (type & 0xff));
    return builder.toString();
  }

  /**
   * Keeps the low 24 bits, so for example 0x01000005 gives flags 5.
   */
  public static  int getFlags(int values) {
  return values & 0xFFFFFF;
}

  /* package */
  static final class LeafAtom extends Atom {

    public final A_2 data;

    public LeafAtom(int type, A_2 data) {
      super(type);
      this.data = data;
    }

  }

  /* package */
  static final class ContainerAtom extends Atom {

    public final List<LeafAtom> leaves;
    public final List<ContainerAtom> containers;
    public final long size;

    public ContainerAtom(int type, long size) {
      super(type);
      this.size = size;
      this.leaves = new ArrayList<>();
      this.containers = new ArrayList<>();
    }

    public void addContainer(ContainerAtom atom) {
      this.containers.add(atom);
    }

    public void addLeaf(LeafAtom atom) {
      this.leaves.add(atom);
    }

    /**
     * Scans the containers in insertion order and returns the first whose type matches, so a
     * duplicate type added later is never returned; returns null when none matches.
     */
    public ContainerAtom getContainer(int type) {
      int childrenSize = containers.size();
      for (int i = 0; i < childrenSize; i++) {
        ContainerAtom atom = this.containers.get(i);
        if (atom.type == type) {
          return atom;
        }
      }
      return null;
    }

    /**
     * Scans only the leaves list in insertion order, returning the first match or null.
     */
    public LeafAtom getLeaf(int type) {
      int childrenSize = leaves.size();
      for (int i = 0; i < childrenSize; i++) {
        LeafAtom atom = this.leaves.get(i);
        if (atom.type == type) {
          return atom;
        }
      }
      return null;
    }

    @Override
    public String toString() {
        String fourCc = toFourCc(this.type);
        String leavesString = String.valueOf(Arrays.toString(this.leaves.toArray()));
        String containersString = String.valueOf(Arrays.toString(this.containers.toArray()));
        // The 22 in the capacity is the length of " leaves: " (9) plus " containers: " (13).
        return new StringBuilder(((String.valueOf(fourCc).length() + 22) + leavesString.length()) + containersString.length()).append(fourCc).append(" leaves: ").append(leavesString).append(" containers: ").append(containersString).toString();
    }
  }

  /**
   * Compared with == by getLeaf and getContainer, so lookups match the exact packed code.
   */
  public final int type;

  public Atom(int type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return toFourCc(type);
  }
}
