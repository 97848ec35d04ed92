#!/usr/bin/env bash
# Installs what the build lacks (Debian's aapt and android-framework-res, Maven, a JDK 21 or
# newer for Robolectric on SDK 35), then builds and runs the tests.
set -euo pipefail
cd "$(dirname "$0")"

if ! command -v aapt >/dev/null || ! command -v mvn >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update
    apt-get install -y aapt android-framework-res maven
fi

major() { sed -n 's/^JAVA_VERSION="\([0-9]*\).*/\1/p' "$1/release" 2>/dev/null; }
find_jdk() {
    for dir in ${JAVA_HOME:-} /usr/lib/jvm/*; do
        if [ "$(major "$dir")" -ge 21 ] 2>/dev/null; then echo "$dir"; return; fi
    done
}
jdk=$(find_jdk || true)
if [ -z "$jdk" ]; then
    apt-get update
    apt-get install -y openjdk-21-jdk-headless || apt-get install -y openjdk-25-jdk-headless || true
    jdk=$(find_jdk || true)
fi
[ -n "$jdk" ] || { echo "build.sh: no JDK 21 or newer found or installable" >&2; exit 1; }

JAVA_HOME="$jdk" mvn -B test
