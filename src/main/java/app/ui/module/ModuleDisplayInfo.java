/*
 * Value holding a module's name, version, author and description for display, with equals,
 * hashCode and toString built over all four fields.
 */
package app.ui.module;

import app.ui.compose.HashUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleDisplayInfo {
   public final String author;
   public final String description;
   public final String name;
   public final String version;

   public ModuleDisplayInfo(String name, String version, String author, String description) {
      super();
      this.name = name;
      this.version = version;
      this.author = author;
      this.description = description;
   }

   // Bit 0 of the mask replaces the name with an empty one
   public ModuleDisplayInfo(String name, int defaultsMask) {
      // Only bit 0 is read, so a mask of 2 keeps the name; version, author and description are
      // empty whatever the mask.
      this((defaultsMask & 1) != 0 ? "" : name, "", "", "");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ModuleDisplayInfo)) {
         return false;
      } else {
         // Fields are compared in the order name, version, author, description with null-aware
         // equality, and the first mismatch returns false.
         if (!Intrinsics.areEqual(this.name, ((ModuleDisplayInfo)other).name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.version, ((ModuleDisplayInfo)other).version)) {
            return false;
         } else if (!Intrinsics.areEqual(this.author, ((ModuleDisplayInfo)other).author)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.description, ((ModuleDisplayInfo)other).description);
         }
      }
   }

   @Override
   public final int hashCode() {
      // name and description are dereferenced directly, so hashCode throws NullPointerException if
      // either is null; version and author are folded in through HashUtil.combine with the
      // constant 31.
      int hash = HashUtil.combine(HashUtil.combine(this.name.hashCode() * 31, 31, this.version), 31, this.author);
      return this.description.hashCode() + hash;
   }

   @Override
   public final String toString() {
      return new StringBuilder("ModuleDisplayInfo(name=").append(this.name).append(", version=").append(this.version).append(", author=").append(this.author).append(", description=").append(this.description).append(")").toString();
   }
}
