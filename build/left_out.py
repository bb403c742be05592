#!/usr/bin/env python3
"""Checks README's "Files left out of the build" against the build lists.

Every file of the first commit's src/main/java that no list of build/sources/ names must be named in that README
section (a path, a path with * or {a,b}, a folder ending in / or /*, a class name, which takes its nested classes and
their bindings, or X$1 ... $9 for numbered copies);
files the lists name are printed when the section names them by their full path (to be checked by hand: a few
entries name a file in the build to say which of its parts are not compiled). Run from the repository's root."""
import fnmatch, glob, os, re, subprocess, sys

ROOT = 'src/main/java'
FIRST = '78981ef'
first = subprocess.run(['git', 'ls-tree', '-r', '--name-only', FIRST, '--', ROOT],
                       capture_output=True, text=True, check=True).stdout.split()
tree = set(p[len(ROOT) + 1:] for p in first if os.path.exists(p))
listed = set(l.strip() for g in glob.glob('build/sources/*.txt') for l in open(g) if l.strip())
out = sorted(tree - listed)
readme = open('README.md').read()
section = readme[readme.index('## Files left out of the build'):]


def expand(token):
    m = re.search(r'\{([^{}]*)\}', token)
    if not m:
        return [token]
    return [e for alt in m.group(1).split(',') for e in expand(token[:m.start()] + alt.strip() + token[m.end():])]


tokens = set()
for m in re.finditer(r'`([^`\s]+)\$(\d+)(\.java)?`?\s*(?:…|\.\.\.)\s*`?\$(\d+)', section):
    for i in range(int(m.group(2)), int(m.group(4)) + 1):
        tokens.update(('%s$%d' % (m.group(1), i), '%s$%d$*' % (m.group(1), i)))
base = None
for t in re.findall(r'`([^`]+)`', section):
    if t.startswith('$') and base:
        t = base + t
    elif '$' in t:
        base = t.split('$')[0]
    tokens.update(e.strip() for e in expand(t))


def named(path, token):
    stem = os.path.splitext(os.path.basename(path))[0]
    if re.fullmatch(r'[A-Za-z_][\w$*]*', token):
        return fnmatch.fnmatchcase(stem, token) or fnmatch.fnmatchcase(stem, token + '$*')
    if token.endswith('/'):
        token += '*'
    patterns = [token] if token.endswith(('.java', '.kt', '*')) else [token + e for e in ('.java', '.kt', '/*', '$*')]
    return any(fnmatch.fnmatch(path, p) or fnmatch.fnmatch(path, '*/' + p) for p in patterns)


unnamed = [p for p in out if not any(named(p, t) for t in tokens)]
print('first commit: %d files, %d in the build, %d left out, %d of them not named in README'
      % (len(tree), len(tree & listed), len(out), len(unnamed)))
for p in unnamed:
    print('  not named:', p)
for p in sorted(tokens & listed):
    print('  in the build, named in the section:', p)
sys.exit(1 if unnamed else 0)
