// Stand-in for Mojang's DynamicOps: the format a codec reads and writes (JSON only here).
package com.mojang.serialization;

public interface DynamicOps<T> {
}
