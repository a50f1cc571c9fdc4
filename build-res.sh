#!/bin/bash
# Android resource step, run by Maven (exec-maven-plugin, phase generate-sources)
# from the project directory; $1 = target directory.
# Reads target/aars.txt and target/test-aars.txt (':'-separated AAR paths written
# by maven-dependency-plugin:build-classpath) and
#  1. unpacks every AAR to target/aar/NNN-name/ and its classes.jar (+ libs/*.jar)
#     into target/classes (test-scope AARs into target/test-classes),
#  2. runs aapt over src/main/res + every AAR's res/ against framework-res.apk:
#     target/resources.ap_ and R.java for the app and each library package
#     (into target/generated-sources/r),
#  3. writes target/test-classes/com/android/tools/test_config.properties,
#     which points Robolectric at the manifest and the resource APK.
set -euo pipefail
T=$(cd "$1" && pwd)
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$PWD/src/main/AndroidManifest.xml
manifest_package() { sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q}' "$1"; }
command -v aapt >/dev/null && [ -f "$FRAMEWORK_RES" ] ||
  { echo "aapt or $FRAMEWORK_RES missing: run setup.sh" >&2; exit 1; }

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # <list file> <classes dir> <dir prefix>
  local i=0 aar d j
  for aar in $(tr ':' ' ' < "$1"); do
    i=$((i + 1))
    # numbered: android.arch.core and android.arch.lifecycle both ship runtime-1.1.1.aar
    d=$T/aar/$3$(printf %03d $i)-$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2" -x "META-INF/*" || [ $? -eq 11 ]; fi
    done
  done
}
unpack "$T/aars.txt" "$T/classes" ""
unpack "$T/test-aars.txt" "$T/test-classes" "test-"

res=(-S "$PWD/src/main/res")   # the first -S wins: the app's resources override the libraries'
pkgs=()
for d in "$T"/aar/[0-9]*; do
  # ease-im-kit's res needs androidx and ConstraintLayout; only its EaseUser class is used
  case $d in *-ease-im-kit-*) continue ;; esac
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  # an R class for each library that has resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(manifest_package "$d/AndroidManifest.xml")")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
if [ -d src/main/assets ]; then assets=(-A "$PWD/src/main/assets"); fi

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$(manifest_package "$MANIFEST")
PROPS
