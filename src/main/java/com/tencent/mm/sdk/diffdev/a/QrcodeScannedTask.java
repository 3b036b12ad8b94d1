package com.tencent.mm.sdk.diffdev.a;

import com.tencent.mm.sdk.diffdev.OAuthListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class QrcodeScannedTask implements Runnable
{

    final b owner;

    QrcodeScannedTask(b b1)
    {
        owner = b1;
    }

    @Override
    public final void run()
    {
        // Copy the listeners so they can change while being notified
        List arraylist = new ArrayList();
        arraylist.addAll(owner.ag.ad);
        OAuthListener oauthlistener;
        for(Iterator iterator = arraylist.iterator(); iterator.hasNext(); oauthlistener.onQrcodeScanned())
            oauthlistener = (OAuthListener)iterator.next();

    }
}
