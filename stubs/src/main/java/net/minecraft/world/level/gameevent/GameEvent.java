// Stand-in for Minecraft's GameEvent: a vibration-causing event.
package net.minecraft.world.level.gameevent;

/**
 * Carries no notification radius, unlike Minecraft's GameEvent.
 */
public final class GameEvent {
    public static final GameEvent BLOCK_OPEN = new GameEvent("block_open");
    public static final GameEvent BLOCK_CLOSE = new GameEvent("block_close");
    private final String name;

    private GameEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
