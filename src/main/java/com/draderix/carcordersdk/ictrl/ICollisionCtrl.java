/*
 * Contract for passing a CollisionState to a collision controller or observer.
 */
package com.draderix.carcordersdk.ictrl;

import com.draderix.carcordersdk.state.CollisionState;

public interface ICollisionCtrl {
        void setCollision(CollisionState state);
}
