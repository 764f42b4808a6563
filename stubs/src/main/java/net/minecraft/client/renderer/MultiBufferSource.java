// Stand-in for Minecraft's MultiBufferSource: vertex buffers, which count batches instead of drawing.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        public int batches;

        public void endBatch() {
            batches++;
        }
    }
}
