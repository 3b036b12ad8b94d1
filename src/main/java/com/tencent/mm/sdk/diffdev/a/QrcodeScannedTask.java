/*
 * Runnable that tells each registered OAuthListener its QR code was scanned, walking a snapshot of
 * the listener collection reached through the owner.
 */
package com.tencent.mm.sdk.diffdev.a;

import com.tencent.mm.sdk.diffdev.OAuthListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class QrcodeScannedTask implements Runnable
{

    final b owner;

    QrcodeScannedTask(b owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        // Copy the listeners so they can change while being notified
        List listeners = new ArrayList();
        // The snapshot is taken when run starts, so listeners added or removed during the
        // callbacks do not disturb this loop.
        listeners.addAll(owner.ag.ad);
        OAuthListener listener;
        // The update clause calls onQrcodeScanned after the body has cast each element, so
        // listeners are notified one by one in snapshot order.
        for(Iterator iterator = listeners.iterator(); iterator.hasNext(); listener.onQrcodeScanned())
            listener = (OAuthListener)iterator.next();

    }
}
