// Stands in for an ads SDK internal: a pending SDK request.
package com.google.android.gms.internal;

class ky {
}
