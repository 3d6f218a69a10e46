/*
 * Immutable pair of a non-null id and an int state with value-based equality, hashing and a
 * readable string form.
 */
package app.data;

import helpers.Helpers;

import checks.Checks;

public final class IdAndState {
   public final String id;
   public final int state;

   public IdAndState(int state, String id) {
      Checks.checkNotNullParameter(id, "id");
      enums.EnumChecks.checkNotNull(state, "state");
      this.id = id;
      this.state = state;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if (this != other) {
         if (other instanceof IdAndState) {
            IdAndState that = (IdAndState) other;
            // Equal only to another IdAndState with an equal id and the same state; null or any
            // other type gives false.
            if (Checks.areEqual(this.id, that.id) && this.state == that.state) {
               return equal;
            }
         }

         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // Hash is 31 times the id hash plus the hash of the state, which stays consistent with
      // equals.
      int idHash = this.id.hashCode() * 31;
      return support.EnumUtils.hash(this.state) + idHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("IdAndState(id=");
      builder.append(this.id);
      builder.append(", state=");
      // Prints the state by name through the helper instead of as a number.
      builder.append(Helpers.stateName(this.state));
      builder.append(')');
      return builder.toString();
   }
}
