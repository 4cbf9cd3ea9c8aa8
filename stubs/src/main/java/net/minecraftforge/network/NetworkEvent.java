// Stand-in for Forge: the context a packet is handled in.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public ServerPlayer getSender() { return sender; }
        /**
         * Runs the work at once on the calling thread, where Forge queues it for the main thread.
         */
        public void enqueueWork(Runnable work) { work.run(); }
    }
}
