#!/bin/sh
# Machine setup, once, as root: Debian's aapt (v1), the framework-res.apk it links
# against, and unzip for build-res.sh.
set -e
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update
  apt-get install -y aapt android-framework-res unzip
fi
