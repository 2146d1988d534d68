/*
 * Subclasses the Firebase messaging service without overriding anything, so all inherited
 * behaviour applies.
 */
package com.pelmevex.thutamyay.services.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

public class ThuTaMyayFirebaseMessagingService extends FirebaseMessagingService {
}
