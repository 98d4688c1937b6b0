/*
 * Wraps a single username given at construction, readable but never changed afterwards.
 */
package com.quavetia.eclient.friend;

public class Friend {
   String username;

   public Friend(String name) {
      this.username = name;
   }

   public String getUsername() {
      return this.username;
   }
}
