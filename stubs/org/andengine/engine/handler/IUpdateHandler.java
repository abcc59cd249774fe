/*
 * Stand-in for AndEngine's update handler type, which no registry serves. No frames run here,
 * so it has no update call.
 */
package org.andengine.engine.handler;

public interface IUpdateHandler {
}
