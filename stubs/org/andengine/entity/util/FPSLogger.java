/*
 * Stand-in for AndEngine's frame rate logger, which no registry serves. No frames run here, so
 * there is nothing to count.
 */
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
}
