/*
 * Holds only the role's level from the index reply; Gson skips every other key.
 */
package com.jalnezo.comm.widget.global.app.bean.mihoyo;

public class GenshinAppIndex {
    private Role role;

    public Role getRole() {
        return role;
    }

    public static class Role {
        private int level;

        public int getLevel() {
            return level;
        }
    }
}
