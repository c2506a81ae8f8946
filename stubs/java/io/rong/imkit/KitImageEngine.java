// Stands in for RongCloud IMKit's image engine type; the stand-in's screens draw no pictures, so it only names the engine.
package io.rong.imkit;

public interface KitImageEngine {
}
